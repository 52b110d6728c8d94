/*
 * Wraps one of two no-argument actions so they can be passed where a V3.a_2 is expected. Kind 0
 * forwards its three states, backend, coroutine scope, extra MutableState and V3.d_2 callback to
 * ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.authScreen. Kind 1 forwards its values to
 * LegalConsentScreenKt.acceptAndContinue. Each constructor fixes kind, and invoke() casts the
 * shared fields back to the types that constructor stored, so what a field means depends on which
 * constructor built the instance.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

public final class AuthScreenInvoker implements V3.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Function callback;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    /**
     * The fourth field holds a MutableState in kind 0 but the CoroutineScope in kind 1. The
     * context field holds the CoroutineScope in kind 0 but an Android Context in kind 1. invoke()
     * casts by kind, so storing them the other way round throws ClassCastException.
     */
    public final Object fourth;
    public final NeighborsBackend backend;
    public final Object context;

    public AuthScreenInvoker(MutableState first, MutableState second, MutableState third, NeighborsBackend backend, CoroutineScope scope, MutableState fourth, V3.d_2 callback) {
        this.kind = 0;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.backend = backend;
        this.context = scope;
        this.fourth = fourth;
    }

    public AuthScreenInvoker(CoroutineScope user, MutableState first, NeighborsBackend backend, Context context, V3.a_2 callback, MutableState session, MutableState selectedRole) {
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
        switch (kind) {
            case 0: {
                NeighborsBackend neighborsBackend = backend;
                CoroutineScope scope = (CoroutineScope) context;
                return ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.authScreen(first, second, third, neighborsBackend, scope, (MutableState) fourth, (V3.d_2) callback);
            }
            default: {
                CoroutineScope user = (CoroutineScope) fourth;
                V3.a_2 onContinue = (V3.a_2) callback;
                return LegalConsentScreenKt.acceptAndContinue(user, first, backend, (Context) context, onContinue, second, third);
            }
        }
    }
}
