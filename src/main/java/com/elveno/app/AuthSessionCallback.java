/*
 * Captures a coroutine scope, a session store and two states, then forwards them together with the
 * single argument to one of two MainActivityKt handlers.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import com.elveno.core.security.SecureSessionStore;

import kotlinx.coroutines.CoroutineScope;

// Passes a session to the handler selected by kind.
public final class AuthSessionCallback implements V3.d_2 {
	public final int kind;
	public final CoroutineScope source;
	public final SecureSessionStore store;
	public final MutableState stateOne;
	public final MutableState stateTwo;

	public AuthSessionCallback(CoroutineScope source, SecureSessionStore store, MutableState stateOne, MutableState stateTwo, int kind) {
		this.kind = kind;
		this.source = source;
		this.store = store;
		this.stateOne = stateOne;
		this.stateTwo = stateTwo;
	}

	@Override public Object invoke(Object p1) {
		switch (this.kind) {
			case 0: return MainActivityKt.neighborsAppContent(this.source, this.store, this.stateOne, this.stateTwo, (AppSession) p1);
			// Any kind other than 0 lands here and casts the argument to BackendSession instead of
			// AppSession, so passing the other session type throws ClassCastException.
			default: return MainActivityKt.neighborsApp(this.source, this.store, this.stateOne, this.stateTwo, (BackendSession) p1);
		}
	}
}
