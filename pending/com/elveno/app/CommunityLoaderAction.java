/*
 * Carries the state holders, coroutine scope and service object that one screen action needs, and
 * on invoke forwards them with the argument to a CommunityScreenKt or MainActivityKt handler. The
 * constructor used sets the mode, and the mode decides both how the loosely typed fields are cast
 * back and which argument invoke expects. Mode 0 takes a post id String, mode 1 a
 * BackendCommunityPost, mode 2 a Map and mode 3 a BackendUser. An argument of the wrong type for
 * the mode fails with ClassCastException at the cast.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.d_2;
import V3.g_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import android.content.Context;

import com.elveno.core.security.SecureSessionStore;

import kotlinx.coroutines.CoroutineScope;


import java.util.Map;

public final class CommunityLoaderAction implements d_2 {
    /**
     * Set only by the constructors: 2 by the Context overload, 3 by the SecureSessionStore one,
     * and 0 and 1 by the two NeighborsBackend ones.
     */
    public final int mode;
    // Holds a Context, a NeighborsBackend or a SecureSessionStore depending on the mode.
    public final Object context;
    public final MutableState stateH;
    public final MutableState stateK;
    public final CoroutineScope client;
    public final MutableState stateL;
    /**
     * Typed as Object because it holds a g_2 in mode 2, a MutableState in mode 3, and a
     * SnapshotStateList in modes 0 and 1.
     */
    public final Object sessionOrGroup;
    /**
     * Also depends on the mode: a d_2 in mode 2, a MutableState in modes 1 and 3, and a
     * SnapshotStateList in mode 0.
     */
    public final Object callback;

    public CommunityLoaderAction(Context context, MutableState stateH, MutableState stateK,
            CoroutineScope client, MutableState stateL, g_2 sessionOrGroup,
            d_2 callback) {
        this.mode = 2;
        this.context = context;
        this.stateH = stateH;
        this.stateK = stateK;
        this.client = client;
        this.stateL = stateL;
        this.sessionOrGroup = sessionOrGroup;
        this.callback = callback;
    }

    public CommunityLoaderAction(CoroutineScope client, MutableState stateH, MutableState stateK,
            MutableState stateL, SecureSessionStore context, MutableState sessionOrGroup,
            MutableState callback) {
        this.mode = 3;
        this.client = client;
        this.stateH = stateH;
        this.stateK = stateK;
        this.stateL = stateL;
        this.context = context;
        this.sessionOrGroup = sessionOrGroup;
        this.callback = callback;
    }

    /**
     * Mode 0 overload: both sessionOrGroup and callback are SnapshotStateLists here, and case 0 of
     * invoke relies on that when it casts them back.
     */
    public CommunityLoaderAction(CoroutineScope client, MutableState stateH,
            NeighborsBackend context, MutableState stateK, SnapshotStateList sessionOrGroup,
            SnapshotStateList callback, MutableState stateL) {
        this.mode = 0;
        this.client = client;
        this.stateH = stateH;
        this.context = context;
        this.stateK = stateK;
        this.sessionOrGroup = sessionOrGroup;
        this.callback = callback;
        this.stateL = stateL;
    }

    /**
     * Mode 1 overload: callback is a MutableState rather than a list, so mixing up the two
     * NeighborsBackend overloads changes how invoke casts the stored fields.
     */
    public CommunityLoaderAction(CoroutineScope client, MutableState stateH,
            NeighborsBackend context, SnapshotStateList sessionOrGroup, MutableState stateK,
            MutableState stateL, MutableState callback) {
        this.mode = 1;
        this.client = client;
        this.stateH = stateH;
        this.context = context;
        this.sessionOrGroup = sessionOrGroup;
        this.stateK = stateK;
        this.stateL = stateL;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object raw) {
        switch (mode) {
            case 0: {
                // A null post id passes the String cast and reaches the handler unchanged.
                String postId = (String) raw;
                CoroutineScope client = (CoroutineScope) this.client;
                NeighborsBackend context = (NeighborsBackend) this.context;
                SnapshotStateList sessionOrGroup = (SnapshotStateList) this.sessionOrGroup;
                SnapshotStateList callback = (SnapshotStateList) this.callback;
                return CommunityScreenKt.onCommunityPostIdAction(client, this.stateH, context,
                        this.stateK, sessionOrGroup, callback, this.stateL, postId);
            }
            case 1: {
                // Mode 1 hands the handler the post list, both states and the callback state along
                // with the post.
                BackendCommunityPost request = (BackendCommunityPost) raw;
                CoroutineScope client = (CoroutineScope) this.client;
                NeighborsBackend context = (NeighborsBackend) this.context;
                MutableState stateK = this.stateK;
                MutableState stateL = this.stateL;
                return CommunityScreenKt.onCommunityPostAction(client, this.stateH, context,
                        (SnapshotStateList) this.sessionOrGroup, stateK, stateL, (MutableState) this.callback,
                        request);
            }
            case 2: {
                // Mode 2 forwards the stored Context, states, scope, sessionOrGroup and callback
                // to chatScreen together with the Map.
                Map extras = (Map) raw;
                CoroutineScope client = (CoroutineScope) this.client;
                MutableState stateL = this.stateL;
                g_2 sessionOrGroup = (g_2) this.sessionOrGroup;
                return MainActivityKt.chatScreen((Context) this.context, this.stateH,
                        this.stateK, client, stateL, sessionOrGroup, (d_2) this.callback,
                        extras);
            }
            default: {
                // Every mode other than 0 to 2 lands here, and only the SecureSessionStore
                // constructor produces such a mode, since it sets 3.
                BackendUser user = (BackendUser) raw;
                SecureSessionStore context = (SecureSessionStore) this.context;
                MutableState sessionOrGroup = (MutableState) this.sessionOrGroup;
                return MainActivityKt.mainShellForUser(this.client,
                        this.stateH, this.stateK, this.stateL, context, sessionOrGroup,
                        (MutableState) this.callback,
                        user);
            }
        }
    }
}
