package com.elveno.app;

import N.d0_2;

import com.elveno.core.security.SecureSessionStore;

import j4.c_2;

// Passes a session to the handler selected by kind.
public final class AuthSessionCallback implements V3.d_2 {
	public final int kind;
	public final c_2 source;
	public final SecureSessionStore store;
	public final d0_2 stateOne;
	public final d0_2 stateTwo;

	public AuthSessionCallback(c_2 source, SecureSessionStore store, d0_2 stateOne, d0_2 stateTwo, int kind) {
		this.kind = kind;
		this.source = source;
		this.store = store;
		this.stateOne = stateOne;
		this.stateTwo = stateTwo;
	}

	@Override public Object invoke(Object p1) {
		// Kind 0 expects an AppSession argument and any other kind expects a BackendSession. A
		// mismatched argument throws ClassCastException, while null passes the cast.
		switch (this.kind) {
			case 0: return MainActivityKt.neighborsAppContent(this.source, this.store, this.stateOne, this.stateTwo, (AppSession) p1);
			default: return MainActivityKt.neighborsApp(this.source, this.store, this.stateOne, this.stateTwo, (BackendSession) p1);
		}
	}
}
