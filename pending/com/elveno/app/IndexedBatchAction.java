/*
 * Holds the scope, backend, lists and state holders for an indexed item operation, and when
 * invoked with an Integer index forwards them all to one of two MainShell handlers. The
 * constructor that starts with the MutableIntState sets mode 0 and calls onIndexedItemAction. The
 * one that starts with a SnapshotStateList sets mode 1 and calls onIndexedRefAction. Both handlers
 * receive the fields in the same order, so only the constructors' parameter order differs.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import V3.d_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlinx.coroutines.CoroutineScope;

public final class IndexedBatchAction implements d_2 {
    public final int mode;
    public final MutableIntState authState;
    public final CoroutineScope clock;
    public final SnapshotStateList primaryRef;
    public final NeighborsBackend backend;
    public final SnapshotStateList secondaryRef;
    public final MutableState pageState;
    public final SnapshotStateList tertiaryRef;
    public final MutableState countState;

    public IndexedBatchAction(MutableIntState authState, CoroutineScope clock,
            SnapshotStateList primaryRef, NeighborsBackend backend, SnapshotStateList secondaryRef,
            MutableState pageState, SnapshotStateList tertiaryRef, MutableState countState) {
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
     * Mode 1 overload: it takes the same eight types as the mode 0 one in another order, so
     * swapping same-typed arguments such as the three lists compiles but stores them in the wrong
     * fields.
     */
    public IndexedBatchAction(SnapshotStateList primaryRef, CoroutineScope clock, MutableState pageState,
            NeighborsBackend backend, MutableState countState, SnapshotStateList secondaryRef,
            SnapshotStateList tertiaryRef, MutableIntState authState) {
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
        // The index is unboxed before the mode is checked, so a null or non-Integer argument
        // throws in both modes.
        int idx = (Integer) raw;
        switch (mode) {
            case 0: {
                SnapshotStateList tertiary = this.tertiaryRef;
                MutableState countState = this.countState;
                return MainActivityKt$MainShell$15.onIndexedItemAction(this.authState, this.clock,
                        this.primaryRef, this.backend, this.secondaryRef, this.pageState,
                        tertiary, countState, idx);
            }
            // Also reached by any mode other than 0, though only the second constructor sets a
            // nonzero mode.
            default: {
                MutableIntState authState = this.authState;
                SnapshotStateList ref = this.primaryRef;
                CoroutineScope clock = this.clock;
                MutableState pageState = this.pageState;
                NeighborsBackend backend = this.backend;
                MutableState countState = this.countState;
                SnapshotStateList tertiary = this.tertiaryRef;
                return MainActivityKt$MainShell$15.onIndexedRefAction(authState, clock, ref,
                        backend, this.secondaryRef, pageState, tertiary, countState, idx);
            }
        }
    }
}
