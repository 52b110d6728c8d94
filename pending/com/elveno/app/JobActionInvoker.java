package com.elveno.app;

import N.d0_2;

import c.i_2;

import java.util.List;

public final class JobActionInvoker implements V3.d_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object job;
    public final Object session;
    public final d0_2 first;
    public final d0_2 second;
    public final d0_2 third;
    public final X.r_2 state;
    public final Object backend;
    public final Object fourth;

    /**
     * Only pass 0 or 1 here. Any other kind reaches the default branch, which casts job to List
     * and fails on a LocalJob.
     */
    public JobActionInvoker(LocalJob job, e4.u session, d0_2 first, d0_2 second, NeighborsBackend backend, X.r_2 state, d0_2 third, X.r_2 fourth, int kind) {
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
     * Kind 2 reuses fields under unrelated names: job holds posts, session holds a d0_2, backend
     * holds the post text, fourth holds the launcher. The default branch casts them back to those
     * types.
     */
    public JobActionInvoker(d0_2 first, d0_2 second, List posts, d0_2 third, d0_2 sessionState, X.r_2 state, String postText, i_2 launcher) {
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
        // Kinds 0 and 1 pass identical captured state and differ only in the target, search or
        // update request.
        switch (kind) {
            case 0: {
                String jobTitle = (String) value;
                LocalJob job = (LocalJob) this.job;
                return MainActivityKt$MainShell$15.onJobSearch(job, (e4.u) session, first, second, (NeighborsBackend) backend, state, third, (X.r_2) fourth, jobTitle);
            }
            case 1: {
                String jobTitle = (String) value;
                LocalJob job = (LocalJob) this.job;
                return MainActivityKt$MainShell$15.onJobUpdateRequested(job, (e4.u) session, first, second, (NeighborsBackend) backend, state, third, (X.r_2) fourth, jobTitle);
            }
            default: {
                x.n_2 lazyScope = (x.n_2) value;
                String postText = (String) backend;
                return CommunityScreenKt$CommunityComposer$4.populateLazyColumn(first, second, (List) job, third, (d0_2) session, state, postText, (i_2) fourth, lazyScope);
            }
        }
    }
}
