/*
 * Binds one LocalWorkerProfile to a selector and, on the no-argument invoke, returns the result of
 * the MainActivityKt worker-profile function that the selector picks. Values 0 through 15 each map
 * to their own function, covering the customer view, the location state, and the editor's slots,
 * actions, states and preview. Every other value, including negatives, falls through to
 * customerWorkerProfileAction. The profile is the only input, so the chosen function alone decides
 * what comes back.
 */
package com.elveno.app;

import V3.a_2;

public final class ProfileActionSupplier implements a_2 {
    public final int selector;
    public final LocalWorkerProfile profile;

    public ProfileActionSupplier(int selector, LocalWorkerProfile profile) {
        this.selector = selector;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return MainActivityKt.customerWorkerProfileScreen(this.profile);
            case 1:
                return MainActivityKt.locationScreenState(this.profile);
            case 2:
                return MainActivityKt.workerProfileEditorSlot(this.profile);
            case 3:
                return MainActivityKt.workerProfileEditorOpenAction(this.profile);
            case 4:
                return MainActivityKt.workerProfileEditorSaveCallback(this.profile);
            case 5:
                return MainActivityKt.workerProfileEditorSaveAction(this.profile);
            case 6:
                return MainActivityKt.workerProfileEditorScreenHandler(this.profile);
            case 7:
                return MainActivityKt.rememberWorkerProfileDraftState(this.profile);
            case 8:
                return MainActivityKt.rememberWorkerProfileFormState(this.profile);
            case 9:
                return MainActivityKt.workerProfileEditorDismissAction(this.profile);
            case 10:
                return MainActivityKt.workerProfileState(this.profile);
            case 11:
                return MainActivityKt.workerProfileEditorState(this.profile);
            case 12:
                return MainActivityKt.workerProfileEditorState2(this.profile);
            case 13:
                return MainActivityKt.workerProfileEditorPreview(this.profile);
            case 14:
                return MainActivityKt.workerProfileEditorResetAction(this.profile);
            case 15:
                return MainActivityKt.workerProfileEditorScreen(this.profile);
        }
        // Reached for any selector outside 0 to 15, for example 16 or -1, because no case returns
        // for those values.
        return MainActivityKt.customerWorkerProfileAction(this.profile);
    }
}
