package com.elveno.feature.jobs;

import N.d0_2;

public final class JobsScreenLambda implements V3.a_2 {
    public final String label;
    public final d0_2 state;

    public JobsScreenLambda(String label, d0_2 state) {
        this.label = label;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both the label and the state are final, so every call passes the same pair.
        return JobsScreenKt$JobsScreen$1$1$1$1.updateTitle(this.state, this.label);
    }
}
