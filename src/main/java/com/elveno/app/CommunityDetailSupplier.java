/*
 * Holds a callback and a MutableState and, when invoked, forwards both in that order to a
 * community detail helper for kind 0 or to a job detail helper for any other kind.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

public final class CommunityDetailSupplier implements functions.NoArgFunction {
    public final functions.UnaryFunction callback;
    public final MutableState state;
    public final int kind;

    public CommunityDetailSupplier(functions.UnaryFunction callback, MutableState mutableState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CommunityScreenKt$CommunityDetail$1$1$3.invoke$lambda$4$lambda$3(this.callback, this.state);
            default:
                return MainActivityKt$JobDetailScreen$11$8.JobDetailScreen$lambda$31$lambda$29(this.callback, this.state);
        }
    }
}
