/*
 * Builds one c_2 at class initialization from key -1592344496 and the onboarding body INSTANCE;
 * every call to the getter returns that same object.
 */
package com.elveno.feature.onboarding;

import V.c_2;

import V3.f_2;

public final class ComposableSingletons$OnboardingScreenKt {
    public static final ComposableSingletons$OnboardingScreenKt INSTANCE = new ComposableSingletons$OnboardingScreenKt();
    private static f_2 _lambda$_1592344496;

    static {
        _lambda$_1592344496 = new c_2(-1592344496, ComposableSingletons$OnboardingScreenKt$1.INSTANCE, false);
    }

    public final f_2 getLambda$_1592344496$onboarding_release() {
        return _lambda$_1592344496;
    }
}
