/*
 * Holds a callback and a ProfilePage and, when invoked, hands both in the same order to the first
 * of two sibling profile screen helpers for kind 0 and to the second for any other kind.
 */
package com.elveno.app;

import common.ProfilePage;

public final class ProfileSupplier implements functions.NoArgFunction {
    public final functions.UnaryFunction callback;
    public final ProfilePage page;
    public final int kind;

    public ProfileSupplier(functions.UnaryFunction callback, ProfilePage profilePage, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.page = profilePage;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt$ProfileScreen$1$1$4$1$1.invoke$lambda$0$lambda$1(this.callback, this.page);
            default:
                return MainActivityKt$ProfileScreen$1$1$5$1$1.invoke$lambda$0$lambda$1(this.callback, this.page);
        }
    }
}
