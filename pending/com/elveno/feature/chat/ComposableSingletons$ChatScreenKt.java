/*
 * Builds one c_2 at class initialization from key 1968685511 and the chat body INSTANCE; every
 * call to the getter returns that same object.
 */
package com.elveno.feature.chat;

import V.c_2;

import V3.f_2;

public final class ComposableSingletons$ChatScreenKt {
    public static final ComposableSingletons$ChatScreenKt INSTANCE = new ComposableSingletons$ChatScreenKt();
    private static f_2 lambda$1968685511;

    static {
        lambda$1968685511 = new c_2(1968685511, ComposableSingletons$ChatScreenKt$lambda$1968685511$1.INSTANCE, false);
    }

    public final f_2 getLambda$1968685511$chat_release() {
        return lambda$1968685511;
    }
}
