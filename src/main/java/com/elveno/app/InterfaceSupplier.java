/*
 * Wraps an ActivityResultLauncher so a no-arg callback can hand it to one of eleven screen
 * helpers. Invoke passes the launcher, its only captured value, to the helper chosen by kind and
 * returns that helper's result.
 */
package com.elveno.app;

import androidx.activity.result.ActivityResultLauncher;

public final class InterfaceSupplier implements functions.NoArgFunction {
    /**
     * Shared by every kind; the same launcher instance reaches whichever helper the kind selects.
     */
    public final ActivityResultLauncher launcher;
    public final int kind;

    public InterfaceSupplier(ActivityResultLauncher activityLauncher, int i) {
        this.kind = i;
        this.launcher = activityLauncher;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 9 each have a case; 10 and any other value go to the worker profile editor
        // default.
        switch (this.kind) {
            case 0:
                return CommunityScreenKt$CommunityComposer$4$1$1$5.CommunityComposer$lambda$28$lambda$23(this.launcher);
            case 1:
                return MainActivityKt$ChatScreen$3.ChatScreen$lambda$23(this.launcher);
            case 2:
                return MainActivityKt$JobDetailScreen$11$7.JobDetailScreen$lambda$31$lambda$26(this.launcher);
            case 3:
                return MainActivityKt$OnboardingScreen$6$1$2$2.OnboardingScreen$lambda$32$lambda$31(this.launcher);
            case 4:
                return MainActivityKt$OnboardingScreen$6$1$2$8.OnboardingScreen$lambda$37$lambda$34(this.launcher);
            case 5:
                // Kinds 5 and 6 both go to the post job group and 7 and 8 both to the profile
                // screen group; within each pair only the helper called differs.
                return MainActivityKt$PostJobScreen$1$1.PostJobScreen$lambda$22$lambda$21(this.launcher);
            case 6:
                return MainActivityKt$PostJobScreen$1$1.PostJobScreen$lambda$22$lambda$20(this.launcher);
            case 7:
                return MainActivityKt$ProfileScreen$1$1$1.ProfileScreen$lambda$7$lambda$5(this.launcher);
            case 8:
                return MainActivityKt$ProfileScreen$1$1$1.ProfileScreen$lambda$5$lambda$3(this.launcher);
            case 9:
                return MainActivityKt$WorkerProfileEditorScreen$1$1.WorkerProfileEditorScreen$lambda$9(this.launcher);
            default:
                return MainActivityKt$WorkerProfileEditorScreen$1$8.WorkerProfileEditorScreen$lambda$9$lambda$26(this.launcher);
        }
    }
}
