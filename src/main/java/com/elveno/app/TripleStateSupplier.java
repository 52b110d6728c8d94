/*
 * Binds an event listener to two MutableStates and, when invoked, passes all three to an admin
 * catalog card helper for kind 0, a job detail helper for kind 1 or a profile edit helper for any
 * other kind.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import functions.EventListener;

public final class TripleStateSupplier implements functions.NoArgFunction {
    public final EventListener callback;
    public final MutableState firstState;
    public final MutableState secondState;
    public final int kind;

    public TripleStateSupplier(EventListener callback, MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Every target receives the listener first, then the two states in constructor order.
        switch (this.kind) {
            case 0:
                return MainActivityKt$AdminDashboardScreen$1$11.catalogCard$lambda$66(this.callback, this.firstState, this.secondState);
            case 1:
                return MainActivityKt$JobDetailScreen$11$5.JobDetailScreen$lambda$31$lambda$17(this.callback, this.firstState, this.secondState);
            default:
                return MainActivityKt$ProfileDetailScreen$2$1.onEdit$lambda$15(this.callback, this.firstState, this.secondState);
        }
    }
}
