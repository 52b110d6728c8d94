/*
 * Serves as a no-argument action for two unrelated jobs, picked by which constructor built it. The
 * first submits through a chat-screen handler using a Function3 and four states; the second starts
 * neighborsApp with a coroutine scope, a context, a session store and two states. Fields typed
 * Object hold different kinds per variant and are cast back in invoke.
 */
package com.elveno.app;

import android.content.Context;

import com.elveno.core.security.SecureSessionStore;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

public final class ChatScreenLauncher implements V3.a_2 {
    public final int variant;
    /**
     * source, context and session hold a Function3 and two MutableStates in variant 0 but a
     * CoroutineScope, Context and SecureSessionStore in variant 1; invoke casts by variant, so
     * variant must match the constructor that set them.
     */
    public final Object source;
    public final MutableState left;
    public final MutableState right;
    public final Object context;
    public final Object session;

    /**
     * bottomBar is kept in context and product in session.
     */
    public ChatScreenLauncher(Function3 req, MutableState left, MutableState right, MutableState bottomBar, MutableState product) {
        this.variant = 0;
        this.source = req;
        this.left = left;
        this.right = right;
        this.context = bottomBar;
        this.session = product;
    }

    public ChatScreenLauncher(CoroutineScope source, Context context, SecureSessionStore session, MutableState left, MutableState right) {
        this.variant = 1;
        this.source = source;
        this.context = context;
        this.session = session;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke() {
        return switch (this.variant) {
            case 0 -> MainActivityKt$ChatScreen$4$1$1$4.submit((Function3)this.source, this.left, this.right, (MutableState)this.context, (MutableState)this.session);
            default -> {
                CoroutineScope source = (CoroutineScope)this.source;
                SecureSessionStore session = (SecureSessionStore)this.session;
                yield MainActivityKt.neighborsApp(source, (Context)this.context, session, this.left, this.right);
            }
        };
    }
}
