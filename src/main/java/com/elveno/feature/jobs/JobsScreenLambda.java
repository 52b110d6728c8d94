/*
 * No-argument callback that captures a label and a MutableState; each invoke passes both to
 * JobsScreenKt$JobsScreen$1$1$1$1.updateTitle and returns its result.
 */
package com.elveno.feature.jobs;

import androidx.compose.runtime.MutableState;

public final class JobsScreenLambda implements V3.a_2 {
    public final String label;
    public final MutableState state;

    public JobsScreenLambda(String label, MutableState state) {
        this.label = label;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return JobsScreenKt$JobsScreen$1$1$1$1.updateTitle(this.state, this.label);
    }
}
