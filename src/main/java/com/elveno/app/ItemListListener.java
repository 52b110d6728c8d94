/*
 * Captures a list, a callback and a count and replays them, with the Composer and integer given to
 * invoke, into discoverScreen for kind 0 or workerRoutePlannerCard otherwise.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;

import java.util.List;

// Re-runs the list composable selected by kind with the captured arguments.
public final class ItemListListener implements f_2 {
	public final V3.d_2 callback;
	public final int count;
	public final int kind;
	public final List items;

	public ItemListListener(List items, V3.d_2 callback, int count, int kind) {
		this.kind = kind;
		this.items = items;
		this.callback = callback;
		this.count = count;
	}

	@Override public Object invoke(Object p1, Object p2) {
		int kind = this.kind;
		// These casts run before the switch, so a wrong argument type throws for every kind, not
		// just for one branch.
		Composer $composer = (Composer) p1;
		int $force = ((Integer) p2).intValue();
		switch (kind) {
			case 0: {
				V3.d_2 callback = this.callback;
				int count = this.count;
				return MainActivityKt.discoverScreen(this.items, callback, count, $composer, $force);
			}
			default: {
				V3.d_2 callback = this.callback;
				int count = this.count;
				return MainActivityKt.workerRoutePlannerCard(this.items, callback, count, $composer, $force);
			}
		}
	}
}
