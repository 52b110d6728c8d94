/*
 * Binds a LocalUser and a kind. When invoked with no arguments, it hands the user to one of seven
 * methods and returns the result. Kinds 0 to 5 each map to a MainActivityKt method, and any other
 * value goes to MainActivityKt$ProfileDetailScreen$2$1.profileDetailAction.
 */
package com.elveno.app;

import V3.a_2;

public final class UserDetailAction implements a_2 {
    // Selects which user action this lambda forwards to.
    public final int kind;
    public final LocalUser user;

    public UserDetailAction(LocalUser user, int kind) {
        this.kind = kind;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MainActivityKt.onboardingProfileAction(user);
            case 1:
                return MainActivityKt.onboardingUserAction(user);
            case 2:
                return MainActivityKt.onboardingUserSlot(user);
            case 3:
                return MainActivityKt.languageState(user);
            case 4:
                return MainActivityKt.onboardingScreenCallback(user);
            case 5:
                return MainActivityKt.customerWorkerProfileState(user);
            // Negative values also fall here, since the switch has no lower bound.
            default:
                return MainActivityKt$ProfileDetailScreen$2$1.profileDetailAction(user);
        }
    }

}
