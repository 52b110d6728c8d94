/*
 * Holds an Android Context and a MutableState and, on invoke, passes both to one of two functions:
 * kind 0 goes to runWithContext, and any other kind goes to neighborsAppContent.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import android.content.Context;

public final class ContextThunk implements V3.a_2 {

    // Selects which captured target handles the call.
    public final int kind;

    public final Context context;

    public final MutableState state;

    /**
     * The Context reference is kept for the life of this object, so it stays reachable as long as
     * the thunk does.
     */
    public ContextThunk(Context context, MutableState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt$CustomerWorkerProfileScreen$1$10.runWithContext(this.context, this.state);
            default:
                return MainActivityKt.neighborsAppContent(this.context, this.state);
        }
    }
}
