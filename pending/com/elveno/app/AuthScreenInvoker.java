package com.elveno.app;

import I3.c_2;

import N.d0_2;

import android.content.Context;

/**
 * Each constructor fixes kind, so the overload chosen decides which body invoke() runs. The same
 * fields hold different types per kind: context is an e4.u scope for kind 0 and an android Context
 * for kind 1.
 */
public final class AuthScreenInvoker implements V3.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final c_2 callback;
    public final d0_2 first;
    public final d0_2 second;
    public final d0_2 third;
    public final Object fourth;
    public final NeighborsBackend backend;
    public final Object context;

    public AuthScreenInvoker(d0_2 first, d0_2 second, d0_2 third, NeighborsBackend backend, e4.u scope, d0_2 fourth, V3.d_2 callback) {
        this.kind = 0;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.backend = backend;
        this.context = scope;
        this.fourth = fourth;
    }

    public AuthScreenInvoker(j4.c_2 user, d0_2 first, NeighborsBackend backend, Context context, V3.a_2 callback, d0_2 session, d0_2 selectedRole) {
        this.kind = 1;
        this.fourth = user;
        this.first = first;
        this.backend = backend;
        this.context = context;
        this.callback = callback;
        this.second = session;
        this.third = selectedRole;
    }

    @Override
    public final Object invoke() {
        // Casts must match the constructor that set kind. Kind 0 reads fourth as d0_2 and callback
        // as V3.d_2. Kind 1 reads fourth as j4.c_2 and callback as V3.a_2. A mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                NeighborsBackend neighborsBackend = backend;
                e4.u scope = (e4.u) context;
                return ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.authScreen(first, second, third, neighborsBackend, scope, (d0_2) fourth, (V3.d_2) callback);
            }
            default: {
                j4.c_2 user = (j4.c_2) fourth;
                V3.a_2 onContinue = (V3.a_2) callback;
                return LegalConsentScreenKt.acceptAndContinue(user, first, backend, (Context) context, onContinue, second, third);
            }
        }
    }
}
