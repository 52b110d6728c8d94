/*
 * Pairs a LocalJob with a MutableState and, when invoked, passes both to
 * MainActivityKt.jobStateCallback for kind 0 or to taskMonthCalendarLambda for any other kind.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.a_2;

public final class JobThunk implements a_2
{
    public final int kind;
    public final LocalJob job;
    public final MutableState state;
    
    /**
     * The int parameter becomes kind directly, with no range check.
     */
    public JobThunk(final LocalJob job, final MutableState state, final int i) {
        super();
        this.kind = i;
        this.job = job;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                return MainActivityKt.taskMonthCalendarLambda(job, state);
            }
            case 0: {
                return MainActivityKt.jobStateCallback(job, state);
            }
        }
    }
}
