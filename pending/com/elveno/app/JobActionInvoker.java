/*
 * Adapts three one-argument handlers to V3.d_2. Kinds 0 and 1 pass a job title string, together
 * with the captured job, scope, states and backend, to the MainShell search or update handler.
 * Kind 2 fills a LazyListScope for the community composer. The fields are loosely typed because
 * the two constructors store different values in them, and invoke() restores the types by kind.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import c.i_2;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineScope;

public final class JobActionInvoker implements V3.d_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object job;
    public final Object session;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final SnapshotStateList state;
    public final Object backend;
    public final Object fourth;

    /**
     * Callers must pass kind 0 or 1. Any other value falls to the default branch, whose casts
     * expect the second constructor's layout (a String in backend and a LazyListScope argument),
     * so it would throw ClassCastException.
     */
    public JobActionInvoker(LocalJob job, CoroutineScope session, MutableState first, MutableState second, NeighborsBackend backend, SnapshotStateList state, MutableState third, SnapshotStateList fourth, int kind) {
        this.kind = kind;
        this.job = job;
        this.session = session;
        this.first = first;
        this.second = second;
        this.backend = backend;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Stores the post list in job, the session state in session, the post text in backend and the
     * launcher in fourth. These fields hold other types in kinds 0 and 1.
     */
    public JobActionInvoker(MutableState first, MutableState second, List posts, MutableState third, MutableState sessionState, SnapshotStateList state, String postText, i_2 launcher) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.job = posts;
        this.third = third;
        this.session = sessionState;
        this.state = state;
        this.backend = postText;
        this.fourth = launcher;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                String jobTitle = (String) value;
                LocalJob job = (LocalJob) this.job;
                return MainActivityKt$MainShell$15.onJobSearch(job, (CoroutineScope) session, first, second, (NeighborsBackend) backend, state, third, (SnapshotStateList) fourth, jobTitle);
            }
            case 1: {
                String jobTitle = (String) value;
                LocalJob job = (LocalJob) this.job;
                return MainActivityKt$MainShell$15.onJobUpdateRequested(job, (CoroutineScope) session, first, second, (NeighborsBackend) backend, state, third, (SnapshotStateList) fourth, jobTitle);
            }
            default: {
                LazyListScope lazyScope = (LazyListScope) value;
                String postText = (String) backend;
                return CommunityScreenKt$CommunityComposer$4.populateLazyColumn(first, second, (List) job, third, (MutableState) session, state, postText, (i_2) fourth, lazyScope);
            }
        }
    }
}
