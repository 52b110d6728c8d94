/*
 * Onboarding composable body, shared as one INSTANCE. The typed invoke skips its group when the
 * low two bits of changed are 2 and the composer is skipping; otherwise it passes "Display name"
 * with the composer to F2_2.b.
 */
package com.elveno.feature.onboarding;

import kotlin.Unit;

import K.F2_2;

import androidx.compose.runtime.Composer;

import V3.f_2;

final class ComposableSingletons$OnboardingScreenKt$1 implements f_2 {
    public static final ComposableSingletons$OnboardingScreenKt$1 INSTANCE = new ComposableSingletons$OnboardingScreenKt$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * For example, changed 6 masks to 2 and may skip, while 7 masks to 3 and always emits.
     */
    public final void invoke(Composer composer, int changed) {
        // Nothing changed: skip the group if the composer allows it.
        if ((changed & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        F2_2.b("Display name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    public ComposableSingletons$OnboardingScreenKt$1() {
    }
}
