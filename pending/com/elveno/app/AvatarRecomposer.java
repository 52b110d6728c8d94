/*
 * Holds the arguments for one of two MainActivityKt calls and replays them when invoked with a
 * Composer and an integer. The first constructor fixes kind at 0 and routes to userRow, and the
 * second fixes kind at 1 and routes to avatar. The two layouts share fields, so first, second and
 * third hold different types per kind and are cast back in invoke.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;
import androidx.compose.ui.Modifier;

// Re-runs one of two composables with the captured arguments; kind is set by the constructor used.
public final class AvatarRecomposer implements f_2 {
	/**
	 * Typed Object because it holds a LocalUser for kind 0 and a Modifier for kind 1.
	 */
	public final Object first;
	public final int kind;
	public final int padding;
	public final Object second;
	public final Object third;
	public final int elevation;
	public final String text;
	public final int size;

	public AvatarRecomposer(LocalUser first, String text, V3.d_2 second, int size, int padding, V3.a_2 third, int elevation) {
		this.kind = 0;
		this.first = first;
		this.text = text;
		this.second = second;
		this.size = size;
		this.padding = padding;
		this.third = third;
		this.elevation = elevation;
	}
	public AvatarRecomposer(String text, int size, Modifier first, String second, String third, int padding, int elevation) {
		this.kind = 1;
		this.text = text;
		this.size = size;
		this.first = first;
		this.second = second;
		this.third = third;
		this.padding = padding;
		this.elevation = elevation;
	}

	@Override public Object invoke(Object p1, Object p2) {
		switch (this.kind) {
			case 0: {
				Composer $composer = (Composer) p1;
				int $force = ((Integer) p2).intValue();
				V3.a_2 action = (V3.a_2) this.third;
				int elevation = this.elevation;
				return MainActivityKt.userRow((LocalUser) this.first, this.text, (V3.d_2) this.second, this.size, this.padding, action, elevation, $composer, $force);
			}
			// Any kind other than 0 lands here, and the constructors only ever set 1. The Object
			// fields are cast to a Modifier and two Strings, matching the second constructor.
			default: {
				Composer $composer = (Composer) p1;
				int $force = ((Integer) p2).intValue();
				int padding = this.padding;
				int elevation = this.elevation;
				return MainActivityKt.avatar(this.text, this.size, (Modifier) this.first, (String) this.second, (String) this.third, padding, elevation, $composer, $force);
			}
		}
	}
}
