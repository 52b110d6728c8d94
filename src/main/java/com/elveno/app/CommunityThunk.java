/*
 * Binds a community admin item, together with the coroutine scope, backend and three state holders
 * it needs, to one of two admin actions. The chosen action runs when invoked with no arguments.
 * kind 0 selects the primary action and any other value the secondary one, and both receive the
 * same six values in the same order.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.a_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlinx.coroutines.CoroutineScope;

public final class CommunityThunk implements a_2 {
    public final int kind;
    public final CoroutineScope context;
    public final NeighborsBackend backend;
    public final BackendCommunityAdminItem item;
    public final MutableState first;
    public final SnapshotStateList second;
    public final MutableState third;

    /**
     * kind comes last and is stored unchecked.
     */
    public CommunityThunk(final CoroutineScope context, final NeighborsBackend backend, final BackendCommunityAdminItem item, final MutableState first, final SnapshotStateList second, final MutableState third, final int kind) {
        super();
        this.kind = kind;
        this.context = context;
        this.backend = backend;
        this.item = item;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                return CommunityScreenKt.adminItemSecondaryAction(context, backend, item, first, second, third);
            }
            case 0: {
                return CommunityScreenKt.adminItemPrimaryAction(context, backend, item, first, second, third);
            }
        }
    }
}
