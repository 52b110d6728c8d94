/*
 * Captures state for one of three single-argument handlers and calls it with the argument given to
 * invoke. handleCommunityPost (kind 0) and communityPostsScreen (kind 1) both receive a
 * BackendCommunityPost. MainActivityKt.mainShellForSession (any other kind) receives a
 * BackendSession. The general constructor takes kind from its caller, while the second fixes kind
 * 1. client, backend and store are untyped slots that each case casts to what its target needs.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.d_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.elveno.core.security.SecureSessionStore;

import kotlinx.coroutines.CoroutineScope;

public final class CommunityPostLambda implements d_2 {
    // Selects which handler this lambda forwards to.
    public final int kind;
    public final Object client;
    public final MutableState onOpen;
    public final Object backend;
    public final Object store;
    public final MutableState onLeave;
    public final MutableState onReport;

    /**
     * For kind 0, client, backend and store must hold a CoroutineScope, a NeighborsBackend and a
     * SnapshotStateList. For any kind above 1 they must hold a SessionTokenState, a CoroutineScope
     * and a SecureSessionStore.
     */
    public CommunityPostLambda(Object client, Object backend, Object store, MutableState onOpen, MutableState onLeave, MutableState onReport, int kind) {
        this.kind = kind;
        this.client = client;
        this.backend = backend;
        this.store = store;
        this.onOpen = onOpen;
        this.onLeave = onLeave;
        this.onReport = onReport;
    }

    public CommunityPostLambda(CoroutineScope authContext, MutableState onOpen, NeighborsBackend backend, SnapshotStateList store, MutableState onLeave, MutableState onReport) {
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
                CoroutineScope client = (CoroutineScope) this.client;
                NeighborsBackend it2 = (NeighborsBackend) backend;
                MutableState canModerate = onOpen;
                MutableState onCreated = onLeave;
                SnapshotStateList userName = (SnapshotStateList) store;
                // The call takes onOpen, onLeave and onReport first, then the list, the post, the
                // backend and finally the scope.
                return CommunityScreenKt.handleCommunityPost(canModerate, onCreated, onReport, userName, it, it2, client);
            }
            case 1: {
                BackendCommunityPost it = (BackendCommunityPost) p1;
                CoroutineScope client = (CoroutineScope) this.client;
                NeighborsBackend it2 = (NeighborsBackend) backend;
                SnapshotStateList it3 = (SnapshotStateList) store;
                MutableState p5 = onReport;
                MutableState p4 = onLeave;
                // Same argument order as case 0; only the target differs.
                return CommunityScreenKt.communityPostsScreen(onOpen, p4, p5, it3, it, it2, client);
            }
            default: {
                // p1 is a BackendSession here, not a post, so callers must pass the argument type
                // that this lambda's kind expects.
                BackendSession session = (BackendSession) p1;
                MutableState onSave = onOpen;
                MutableState onDone = onLeave;
                // Unlike the post cases, the session token state, scope and store go first and the
                // session goes last.
                return MainActivityKt.mainShellForSession((SessionTokenState) client, (CoroutineScope) backend, (SecureSessionStore) store, onSave, onDone, onReport, session);
            }
        }
    }
}
