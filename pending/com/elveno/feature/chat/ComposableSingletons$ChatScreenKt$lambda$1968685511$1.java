/*
 * Chat screen composable body, shared as one INSTANCE. The generic invoke unboxes its arguments
 * and calls the typed invoke, which either skips its group or passes the text "Message" with the
 * composer to F2_2.b.
 */
package com.elveno.feature.chat;

import kotlin.Unit;

import K.F2_2;

import androidx.compose.runtime.Composer;

import V3.f_2;

final class ComposableSingletons$ChatScreenKt$lambda$1968685511$1 implements f_2 {
    public static final ComposableSingletons$ChatScreenKt$lambda$1968685511$1 INSTANCE = new ComposableSingletons$ChatScreenKt$lambda$1968685511$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Nothing changed: skip the group if the composer allows it.
        if ((changed & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        F2_2.b("Message", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    public ComposableSingletons$ChatScreenKt$lambda$1968685511$1() {
    }
}
