package com.elveno.app;

import android.content.Context;

import com.elveno.core.security.SecureSessionStore;

import j4.c_2;

import N.d0_2;

import V3.g_2;

public final class ChatScreenLauncher implements V3.a_2 {
    public final int variant;
    public final Object source;
    public final d0_2 left;
    public final d0_2 right;
    public final Object context;
    public final Object session;

    /**
     * This constructor always sets variant 0. The bottomBar and product values are stored in the
     * context and session slots.
     */
    public ChatScreenLauncher(g_2 req, d0_2 left, d0_2 right, d0_2 bottomBar, d0_2 product) {
        this.variant = 0;
        this.source = req;
        this.left = left;
        this.right = right;
        this.context = bottomBar;
        this.session = product;
    }

    /**
     * This constructor always sets variant 1. Here the context and session slots hold their
     * declared types.
     */
    public ChatScreenLauncher(c_2 source, Context context, SecureSessionStore session, d0_2 left, d0_2 right) {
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
            case 0 -> {
                // The local names are swapped, but the call still passes this.left and then
                // this.right, in stored order.
                d0_2 right = this.left;
                d0_2 left = this.right;
                yield MainActivityKt$ChatScreen$4$1$1$4.submit((g_2)this.source, right, left, (d0_2)this.context, (d0_2)this.session);
            }
            default -> {
                c_2 source = (c_2)this.source;
                SecureSessionStore session = (SecureSessionStore)this.session;
                yield MainActivityKt.neighborsApp(source, (Context)this.context, session, this.left, this.right);
            }
        };
    }
}
