package com.elveno.app;

import N.d0_2;

import V3.d_2;

import X.r_2;

import com.elveno.core.security.SecureSessionStore;

import j4.c_2;

/**
 * A one-argument handler. Kinds 0 and 1 expect a BackendCommunityPost, and any other kind expects
 * a BackendSession.
 */
public final class CommunityPostLambda implements d_2 {
    // Selects which handler this lambda forwards to.
    public final int kind;
    public final Object client;
    public final d0_2 onOpen;
    public final Object backend;
    public final Object store;
    public final d0_2 onLeave;
    public final d0_2 onReport;

    /**
     * The caller's kind must match what client, backend and store hold. Kinds 0 and 1 cast them to
     * c_2, NeighborsBackend and r_2. Other kinds cast them to SessionTokenState, e4.u and
     * SecureSessionStore.
     */
    public CommunityPostLambda(Object client, Object backend, Object store, d0_2 onOpen, d0_2 onLeave, d0_2 onReport, int kind) {
        this.kind = kind;
        this.client = client;
        this.backend = backend;
        this.store = store;
        this.onOpen = onOpen;
        this.onLeave = onLeave;
        this.onReport = onReport;
    }

    /**
     * This constructor always builds kind 1.
     */
    public CommunityPostLambda(c_2 authContext, d0_2 onOpen, NeighborsBackend backend, r_2 store, d0_2 onLeave, d0_2 onReport) {
        this.kind = 1;
        this.client = authContext;
        this.onOpen = onOpen;
        this.backend = backend;
        this.store = store;
        this.onLeave = onLeave;
        this.onReport = onReport;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                BackendCommunityPost it = (BackendCommunityPost) p1;
                c_2 client = (c_2) this.client;
                NeighborsBackend it2 = (NeighborsBackend) backend;
                d0_2 canModerate = onOpen;
                d0_2 onCreated = onLeave;
                r_2 userName = (r_2) store;
                // The callbacks are passed first and the post and client last. The target takes
                // this order, not the field order.
                return CommunityScreenKt.handleCommunityPost(canModerate, onCreated, onReport, userName, it, it2, client);
            }
            case 1: {
                BackendCommunityPost it = (BackendCommunityPost) p1;
                c_2 client = (c_2) this.client;
                NeighborsBackend it2 = (NeighborsBackend) backend;
                r_2 it3 = (r_2) store;
                d0_2 p5 = onReport;
                d0_2 p4 = onLeave;
                // Uses the same argument order as case 0 but forwards to communityPostsScreen.
                return CommunityScreenKt.communityPostsScreen(onOpen, p4, p5, it3, it, it2, client);
            }
            default: {
                BackendSession session = (BackendSession) p1;
                d0_2 onSave = onOpen;
                d0_2 onDone = onLeave;
                return MainActivityKt.mainShellForSession((SessionTokenState) client, (e4.u) backend, (SecureSessionStore) store, onSave, onDone, onReport, session);
            }
        }
    }
}
