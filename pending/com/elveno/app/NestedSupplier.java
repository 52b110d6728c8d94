/*
 * Pairs a no-arg action with one MutableState and, when invoked, passes both to the profile card
 * helper for kind 0 or to the phone verification dialog helper for any other kind.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

public final class NestedSupplier implements functions.NoArgFunction {
    public final functions.NoArgFunction action;
    public final MutableState state;
    public final int kind;

    public NestedSupplier(functions.NoArgFunction action, MutableState mutableState, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt$ProfileDetailScreen$2$1$21.profileCard$lambda$33(this.action, this.state);
            default:
                return PhoneVerificationDialogKt.PhoneVerificationDialog$lambda$9(this.action, this.state);
        }
    }
}
