/*
 * No-argument callback that captures a name, a MutableState and a kind, and on invoke hands state
 * and name to one of two onboarding selectors. The constructor takes kind last.
 */
package com.elveno.feature.onboarding;

import androidx.compose.runtime.MutableState;

import V3.a_2;

public final class OnboardingScreenLambda implements a_2 {
    public final int kind;
    public final String name;
    public final MutableState state;

    public OnboardingScreenLambda(String name, MutableState state, int kind) {
        this.kind = kind;
        this.name = name;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects a role; any other value, such as 1 or -1, selects a region.
        switch (this.kind) {
            case 0:
                return OnboardingScreenKt$OnboardingScreen$1$1.selectRole(this.state, this.name);
            default:
                return OnboardingScreenKt$OnboardingScreen$1$1.selectRegion(this.state, this.name);
        }
    }
}
