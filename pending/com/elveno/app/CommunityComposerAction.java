/*
 * Packs six captured values into one object whose no-argument invoke calls one of three targets,
 * chosen by kind. Kind 0 goes to CommunityScreenKt$CommunityComposer$1.createSubmitAction, kind 1
 * to CommunityScreenKt$CommunityRoute$12$2.onBlockUser, and kind 2 to
 * ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.submitAuthCredentials. Each constructor
 * fixes its kind and spreads its arguments over the shared fields in its own order. So a field
 * such as backend holds an i_2, a CoroutineScope or a NeighborsBackend, depending on the
 * constructor. invoke casts each field back and returns whatever the target returns.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.a_2;

import V3.d_2;

import V3.i_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlinx.coroutines.CoroutineScope;

public final class CommunityComposerAction implements a_2 {
    // Selects which action this lambda forwards to.
    public final int kind;
    public final MutableState onA;
    public final MutableState onB;
    public final Object session;
    public final Object backend;
    public final Object client;
    public final Object callback;

    /**
     * Kind 0 layout: backend holds the i_2 and client the SnapshotStateList. The four MutableState
     * arguments land in onA, onB, session and callback, the order in which case 0 passes them on.
     */
    public CommunityComposerAction(i_2 $this$AuthActionButton, SnapshotStateList language, MutableState selectedFilter, MutableState store, MutableState debugLabel, MutableState showCreate) {
        this.kind = 0;
        this.backend = $this$AuthActionButton;
        this.client = language;
        this.onA = selectedFilter;
        this.onB = store;
        this.session = debugLabel;
        this.callback = showCreate;
    }

    /**
     * Kind 1 layout: backend holds the CoroutineScope, client the NeighborsBackend and callback
     * the BackendCommunityPost. The three MutableState arguments go to onA, onB and session.
     */
    public CommunityComposerAction(CoroutineScope session, MutableState onClick, NeighborsBackend backend, BackendCommunityPost client, MutableState onFollow, MutableState onBlock) {
        this.kind = 1;
        this.backend = session;
        this.onA = onClick;
        this.client = backend;
        this.callback = client;
        this.onB = onFollow;
        this.session = onBlock;
    }

    /**
     * Kind 2 layout: session holds the CoroutineScope and callback the d_2, and the default case
     * casts them back under exactly these types.
     */
    public CommunityComposerAction(NeighborsBackend backend, CredentialAuthClient client, CoroutineScope onSuccess, MutableState onError, MutableState onBusyChange, d_2 onSubmit2) {
        this.kind = 2;
        this.backend = backend;
        this.client = client;
        this.session = onSuccess;
        this.onA = onError;
        this.onB = onBusyChange;
        this.callback = onSubmit2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState selectedFilter = onA;
                MutableState store = onB;
                return CommunityScreenKt$CommunityComposer$1.createSubmitAction((i_2) backend, (SnapshotStateList) client, selectedFilter, store, (MutableState) session, (MutableState) callback);
            }
            case 1: {
                NeighborsBackend client = (NeighborsBackend) this.client;
                BackendCommunityPost onPostChange = (BackendCommunityPost) callback;
                return CommunityScreenKt$CommunityRoute$12$2.onBlockUser((CoroutineScope) backend, onA, client, onPostChange, onB, (MutableState) session);
            }
            // Reached only for kind 2, since the three constructors set kind to 0, 1 or 2 and the
            // field is final.
            default: {
                CoroutineScope onSuccess = (CoroutineScope) session;
                MutableState onSubmit = onA;
                return ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.submitAuthCredentials((NeighborsBackend) backend, (CredentialAuthClient) client, onSuccess, onSubmit, onB, (d_2) callback);
            }
        }
    }
}
