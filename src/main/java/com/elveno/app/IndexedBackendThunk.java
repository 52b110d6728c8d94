/*
 * Captures an int index with either a MutableIntState or a NeighborsBackend and, on invoke, passes
 * both on: kind 0 calls setSelectedIndex, and any other kind calls fetchAdminAudit.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;

public final class IndexedBackendThunk implements V3.a_2 {

    // Selects which captured target handles the call.
    public final int kind;

    public final int index;

    /**
     * Typed as Object because it holds either kind of target; invoke casts it back according to
     * kind.
     */
    public final Object target;

    /**
     * kind is fixed by the constructor used, so the target's type always matches the branch that
     * casts it.
     */
    public IndexedBackendThunk(int index, MutableIntState target) {
        this.kind = 0;
        this.index = index;
        this.target = target;
    }

    public IndexedBackendThunk(NeighborsBackend target, int index) {
        this.kind = 1;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt$JobDetailScreen$11$7$1.setSelectedIndex(this.index, (MutableIntState) this.target);
            default:
                return NeighborsBackend.fetchAdminAudit((NeighborsBackend) this.target, this.index);
        }
    }
}
