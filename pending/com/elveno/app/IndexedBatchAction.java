package com.elveno.app;

import N.b0_2;
import N.d0_2;

import V3.d_2;

import X.r_2;

import e4.u;

/**
 * A one-argument action that takes an index and forwards it after the eight captured values. The
 * constructor that was used fixes the mode: 0 for the first, 1 for the second.
 */
public final class IndexedBatchAction implements d_2 {
    public final int mode;
    public final b0_2 authState;
    public final u clock;
    public final r_2 primaryRef;
    public final NeighborsBackend backend;
    public final r_2 secondaryRef;
    public final d0_2 pageState;
    public final r_2 tertiaryRef;
    public final d0_2 countState;

    public IndexedBatchAction(b0_2 authState, u clock,
            r_2 primaryRef, NeighborsBackend backend, r_2 secondaryRef,
            d0_2 pageState, r_2 tertiaryRef, d0_2 countState) {
        this.mode = 0;
        this.authState = authState;
        this.clock = clock;
        this.primaryRef = primaryRef;
        this.backend = backend;
        this.secondaryRef = secondaryRef;
        this.pageState = pageState;
        this.tertiaryRef = tertiaryRef;
        this.countState = countState;
    }

    /**
     * Same fields as the first constructor, in a different parameter order. Which overload a
     * caller uses decides whether onIndexedItemAction or onIndexedRefAction runs.
     */
    public IndexedBatchAction(r_2 primaryRef, u clock, d0_2 pageState,
            NeighborsBackend backend, d0_2 countState, r_2 secondaryRef,
            r_2 tertiaryRef, b0_2 authState) {
        this.mode = 1;
        this.primaryRef = primaryRef;
        this.clock = clock;
        this.pageState = pageState;
        this.backend = backend;
        this.countState = countState;
        this.secondaryRef = secondaryRef;
        this.tertiaryRef = tertiaryRef;
        this.authState = authState;
    }

    @Override
    public final Object invoke(Object raw) {
        // The argument must be a non-null Integer. Null fails on unboxing, and any other type
        // throws ClassCastException.
        int idx = (Integer) raw;
        switch (mode) {
            case 0: {
                r_2 tertiary = this.tertiaryRef;
                d0_2 countState = this.countState;
                return MainActivityKt$MainShell$15.onIndexedItemAction(this.authState, this.clock,
                        this.primaryRef, this.backend, this.secondaryRef, this.pageState,
                        tertiary, countState, idx);
            }
            // Passes the captured values in the same order as mode 0. Only the target function
            // differs.
            default: {
                b0_2 authState = this.authState;
                r_2 ref = this.primaryRef;
                u clock = this.clock;
                d0_2 pageState = this.pageState;
                NeighborsBackend backend = this.backend;
                d0_2 countState = this.countState;
                r_2 tertiary = this.tertiaryRef;
                return MainActivityKt$MainShell$15.onIndexedRefAction(authState, clock, ref,
                        backend, this.secondaryRef, pageState, tertiary, countState, idx);
            }
        }
    }
}
