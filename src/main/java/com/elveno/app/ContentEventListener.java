/*
 * Captures a title, a subtitle, a modifier and two integers, then replays them into one of three
 * MainActivityKt calls that share the same parameter list. The Composer and integer given to
 * invoke are passed through as the last two arguments.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;
import androidx.compose.ui.Modifier;

// Re-runs the composable selected by kind with the captured arguments.
public final class ContentEventListener implements f_2 {
	/**
	 * firstInt and secondInt are passed by position after the modifier, and the class never reads
	 * them itself.
	 */
	public final int firstInt;
	public final int kind;
	public final Modifier modifier;
	public final int secondInt;
	public final String subtitle;
	public final String title;

	public ContentEventListener(String title, String subtitle, Modifier modifier, int firstInt, int secondInt, int kind) {
		this.kind = kind;
		this.title = title;
		this.subtitle = subtitle;
		this.modifier = modifier;
		this.firstInt = firstInt;
		this.secondInt = secondInt;
	}

	@Override public Object invoke(Object p1, Object p2) {
		switch (this.kind) {
			case 0: {
				Composer $composer = (Composer) p1;
				int $force = ((Integer) p2).intValue();
				int firstInt = this.firstInt;
				int secondInt = this.secondInt;
				return MainActivityKt.profileStatContent(this.title, this.subtitle, this.modifier, firstInt, secondInt, $composer, $force);
			}
			case 1: {
				Composer $composer = (Composer) p1;
				int $force = ((Integer) p2).intValue();
				int firstInt = this.firstInt;
				int secondInt = this.secondInt;
				return MainActivityKt.marketplaceMetricLambda(this.title, this.subtitle, this.modifier, firstInt, secondInt, $composer, $force);
			}
			// Any kind other than 0 and 1 uses the section header. The second argument is unboxed,
			// so a null or non-Integer value throws.
			default: {
				Composer $composer = (Composer) p1;
				int $force = ((Integer) p2).intValue();
				int firstInt = this.firstInt;
				int secondInt = this.secondInt;
				return MainActivityKt.sectionHeader(this.title, this.subtitle, this.modifier, firstInt, secondInt, $composer, $force);
			}
		}
	}
}
