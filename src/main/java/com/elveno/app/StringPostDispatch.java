/*
 * Forwards one argument with two captured MutableState holders to one of seven handlers picked by
 * kind. Kinds 0 through 5 treat the argument as a String. Kind 6 and every other value cast it to
 * a BackendCommunityPost for onPostSelected.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

public final class StringPostDispatch implements V3.d_2 {

    // Selects which captured target handles the call.
    public final int kind;

    public final MutableState firstState;

    public final MutableState secondState;

    public StringPostDispatch(MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * Each cast sits inside its branch, so passing a BackendCommunityPost with kinds 0 to 5, or a
     * String with kind 6 or above, fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GuestMarketplaceScreenKt$GuestMarketplaceScreen$10$1$1.onRegionPicked(this.firstState, this.secondState, (String) obj);
            case 1:
                return MainActivityKt$MainShell$15.selectRegion(this.firstState, this.secondState, (String) obj);
            case 2:
                return MainActivityKt$OnboardingScreen$6$1$2$7.onValueChanged(this.firstState, this.secondState, (String) obj);
            case 3:
                return MainActivityKt$WorkerProfileEditorScreen$1.onValueChanged(this.firstState, this.secondState, (String) obj);
            case 4:
                // Kinds 4 and 5 call two different methods of the same class with identical
                // arguments, so kind alone decides which one runs.
                return ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.updatePrimaryField(this.firstState, this.secondState, (String) obj);
            case 5:
                return ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.updateSecondaryField(this.firstState, this.secondState, (String) obj);
            default:
                BackendCommunityPost post = (BackendCommunityPost) obj;
                return CommunityScreenKt.onPostSelected(this.firstState, this.secondState, post);
        }
    }
}
