package com.elveno.app;

import N.d0_2;

import V3.f_2;

import com.elveno.core.security.SecureSessionStore;

public final class CredentialInvoker implements f_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final d0_2 second;
    public final d0_2 third;
    public final SecureSessionStore store;
    public final e4.u session;
    public final d0_2 first;
    public final d0_2 fourth;

    public CredentialInvoker(e4.u session, d0_2 first, d0_2 second, d0_2 third, SecureSessionStore store, d0_2 fourth, int kind) {
        this.kind = kind;
        this.session = session;
        this.first = first;
        this.second = second;
        this.third = third;
        this.store = store;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object rawNeighborhood, Object rawAddress) {
        // Kind 0 saves the location; every other value updates it with the same captured state.
        switch (kind) {
            case 0: {
                String neighborhood = (String) rawNeighborhood;
                String address = (String) rawAddress;
                SecureSessionStore secureSessionStore = store;
                d0_2 fourth = this.fourth;
                return MainActivityKt$MainShell$15.saveServiceLocation(session, first, second, third, secureSessionStore, fourth, neighborhood, address);
            }
            default: {
                String neighborhood = (String) rawNeighborhood;
                String address = (String) rawAddress;
                SecureSessionStore secureSessionStore = store;
                d0_2 fourth = this.fourth;
                return MainActivityKt$MainShell$15.updateServiceLocation(session, first, second, third, secureSessionStore, fourth, neighborhood, address);
            }
        }
    }
}
