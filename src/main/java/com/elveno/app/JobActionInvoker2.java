/*
 * Binds a LocalJob and a kind. When invoked with no arguments, it passes the job to one of eight
 * MainActivityKt methods and returns that method's result. Kinds 0 to 6 each select a named
 * method, and every other value, including negatives, goes to rememberPostJobFormState.
 */
package com.elveno.app;

import V3.a_2;

public final class JobActionInvoker2 implements a_2 {
    // Selects which job action this lambda forwards to.
    public final int kind;
    public final LocalJob job;

    /**
     * kind is not checked here; only invoke reads it.
     */
    public JobActionInvoker2(LocalJob job, int kind) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MainActivityKt.postJobScreenState(job);
            case 1:
                return MainActivityKt.postJobScreen2(job);
            case 2:
                return MainActivityKt.postJobState(job);
            case 3:
                return MainActivityKt.postJobScreen(job);
            case 4:
                return MainActivityKt.postJobDraftCallback(job);
            case 5:
                return MainActivityKt.postJobDraftAction(job);
            case 6:
                return MainActivityKt.jobStatusLabel(job);
            default:
                return MainActivityKt.rememberPostJobFormState(job);
        }
    }

}
