package com.elveno.app;

import N.d0_2;

import V3.a_2;

import X.r_2;

import j4.c_2;

/**
 * Both actions receive the same six captured values in the same order. The kind alone picks the
 * primary action (0) or the secondary action (anything else), and the kind is taken as given
 * without a check.
 */
public final class CommunityThunk implements a_2 {
    public final int kind;
    public final c_2 context;
    public final NeighborsBackend backend;
    public final BackendCommunityAdminItem item;
    public final d0_2 first;
    public final r_2 second;
    public final d0_2 third;

    public CommunityThunk(final c_2 context, final NeighborsBackend backend, final BackendCommunityAdminItem item, final d0_2 first, final r_2 second, final d0_2 third, final int kind) {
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
