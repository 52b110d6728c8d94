/*
 * Captures a boolean and a MutableState and, when invoked, passes them to the back-navigation
 * helper for kind 0 or to a job detail helper otherwise.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

public final class BooleanArgSupplier implements functions.NoArgFunction {
    public final boolean flag;
    public final MutableState state;
    public final int kind;

    public BooleanArgSupplier(boolean z, MutableState mutableState, int kind) {
        this.kind = kind;
        this.flag = z;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both targets take the state first and the flag second, the reverse of the
                // constructor order.
                return MainActivityKt.onBack$lambda$2(this.state, this.flag);
            default:
                return MainActivityKt.JobDetailScreen$lambda$30(this.state, this.flag);
        }
    }
}
