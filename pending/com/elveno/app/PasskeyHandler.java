package com.elveno.app;

import N.d0_2;

import V3.d_2;

import e4.u;

/**
 * The argument type depends on the kind. Kind 0 expects a BackendPasskey and any other kind
 * expects a String, so passing the other type throws ClassCastException. Both paths receive the
 * same four captured values.
 */
public final class PasskeyHandler implements d_2 {
    public final int kind;
    public final u session;
    public final NeighborsBackend backend;
    public final d0_2 first;
    public final d0_2 second;

    public PasskeyHandler(final u session, final NeighborsBackend backend, final d0_2 first, final d0_2 second, final int kind) {
        super();
        this.kind = kind;
        this.session = session;
        this.backend = backend;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o) {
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
