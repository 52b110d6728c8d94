/*
 * Binds a coroutine scope, a NeighborsBackend and two state holders to one of two MainShell
 * handlers that each take one argument. kind 0 treats the argument as a BackendPasskey and
 * registers it; any other kind treats it as a String and passes it to verifyInviteCode.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.d_2;

import kotlinx.coroutines.CoroutineScope;

public final class PasskeyHandler implements d_2 {
    public final int kind;
    public final CoroutineScope session;
    public final NeighborsBackend backend;
    public final MutableState first;
    public final MutableState second;

    public PasskeyHandler(final CoroutineScope session, final NeighborsBackend backend, final MutableState first, final MutableState second, final int kind) {
        super();
        this.kind = kind;
        this.session = session;
        this.backend = backend;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument is cast per branch, so a value of the other branch's type throws
        // ClassCastException.
        switch (kind) {
            default: {
                return MainActivityKt$MainShell$15.verifyInviteCode(session, backend, first, second, (String)o);
            }
            case 0: {
                return MainActivityKt$MainShell$15.registerPasskey(session, backend, first, second, (BackendPasskey)o);
            }
        }
    }
}
