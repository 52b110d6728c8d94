/*
 * Forwards an int index to onWorkerSelected or onServiceRequested. The captured int state, lists,
 * scope, backend and state holders go before the index. Both targets receive identical captured
 * state, so only kind decides the outcome.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineScope;

public final class ShellIntInvoker implements V3.d_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MutableState fifth;
    public final CoroutineScope session;
    public final MutableState sixth;
    /**
     * first is the only int state holder and is the first argument in both target calls.
     */
    public final MutableIntState first;
    public final SnapshotStateList second;
    public final SnapshotStateList third;
    public final MutableState fourth;
    public final NeighborsBackend backend;

    /**
     * Any kind other than 0 runs onServiceRequested. Both branches receive the same captured state
     * in the same order.
     */
    public ShellIntInvoker(MutableIntState first, SnapshotStateList second, CoroutineScope session, NeighborsBackend backend, SnapshotStateList third, MutableState fourth, MutableState fifth, MutableState sixth, int kind) {
        // kind is stored as given with no range check; for example, 1, 7 and -1 all reach the
        // default branch.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.session = session;
        this.backend = backend;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // value is unboxed to int; null throws NullPointerException.
                int index = (Integer) value;
                return MainActivityKt$MainShell$15.onWorkerSelected(first, second, session, backend, third, fourth, fifth, sixth, index);
            }
            default: {
                // Unboxing here behaves as in kind 0. fifth is declared first among the fields yet
                // is the seventh argument, so order follows the call, not the declarations.
                int index = (Integer) value;
                return MainActivityKt$MainShell$15.onServiceRequested(first, second, session, backend, third, fourth, fifth, sixth, index);
            }
        }
    }
}
