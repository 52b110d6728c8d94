package com.elveno.app;

import androidx.compose.runtime.MutableState;

// Applies the captured region to the state, via the handler selected by kind.
public final class RegionAction implements V3.a_2 {
	public final int kind;
	public final BackendRegion region;
	public final MutableState state;

	public RegionAction(BackendRegion region, MutableState state, int kind) {
		this.kind = kind;
		this.region = region;
		this.state = state;
	}

	@Override public Object invoke() {
		// Kind 0 and every other value call the same-named selectRegion on two different
		// onboarding classes.
		switch (this.kind) {
			case 0: return MainActivityKt$OnboardingScreen$6$1$2$3$3.selectRegion(this.region, this.state);
			default: return MainActivityKt$OnboardingScreen$6$1$2$6$4.selectRegion(this.region, this.state);
		}
	}
}
