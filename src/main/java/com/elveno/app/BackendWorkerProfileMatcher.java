/*
 * Holds a backend worker profile and, given a LocalWorkerProfile, returns the result of one of two
 * user-id comparison handlers. The argument is cast, so any other type throws ClassCastException.
 */
package com.elveno.app;

// Compares a local worker profile with the captured backend profile.
public final class BackendWorkerProfileMatcher implements V3.d_2 {
	public final int kind;
	public final BackendWorkerProfile profile;

	public BackendWorkerProfileMatcher(BackendWorkerProfile profile, int kind) {
		this.kind = kind;
		this.profile = profile;
	}

	@Override public Object invoke(Object p1) {
		switch (this.kind) {
			case 0: return MainActivityKt$MainShell$refreshWorkerProfiles$1.hasSameUserId(this.profile, (LocalWorkerProfile) p1);
			default: return MainActivityKt$MainShell$saveWorkerProfile$1.matchesUserId(this.profile, (LocalWorkerProfile) p1);
		}
	}
}
