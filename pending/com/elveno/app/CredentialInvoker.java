/*
 * Routes a callback carrying a neighborhood and an address string to saveServiceLocation or
 * updateServiceLocation. The constructor captures a coroutine scope, four state holders and a
 * SecureSessionStore. invoke casts both arguments to String and passes them after the captured
 * state.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.f_2;

import com.elveno.core.security.SecureSessionStore;
import kotlinx.coroutines.CoroutineScope;

public final class CredentialInvoker implements f_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MutableState second;
    public final MutableState third;
    public final SecureSessionStore store;
    public final CoroutineScope session;
    public final MutableState first;
    public final MutableState fourth;

    /**
     * kind comes from the caller instead of being fixed per constructor, so this one constructor
     * serves both targets; 0 saves, and any other int, for example 1 or -1, updates.
     */
    public CredentialInvoker(CoroutineScope session, MutableState first, MutableState second, MutableState third, SecureSessionStore store, MutableState fourth, int kind) {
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
                // A null passes the String cast, while a non-String throws ClassCastException.
                String neighborhood = (String) rawNeighborhood;
                String address = (String) rawAddress;
                SecureSessionStore secureSessionStore = store;
                MutableState fourth = this.fourth;
                // Order is session, first, second, third, store, fourth, then neighborhood and
                // address, the same in both branches.
                return MainActivityKt$MainShell$15.saveServiceLocation(session, first, second, third, secureSessionStore, fourth, neighborhood, address);
            }
            default: {
                String neighborhood = (String) rawNeighborhood;
                String address = (String) rawAddress;
                SecureSessionStore secureSessionStore = store;
                MutableState fourth = this.fourth;
                return MainActivityKt$MainShell$15.updateServiceLocation(session, first, second, third, secureSessionStore, fourth, neighborhood, address);
            }
        }
    }
}
