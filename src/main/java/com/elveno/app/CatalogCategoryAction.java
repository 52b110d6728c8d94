/*
 * Captures a catalog category and a state, so a no-argument call can pass both to either a
 * community composer handler or an admin dashboard handler.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

// Applies the captured catalog category to the state, via the handler selected by kind.
public final class CatalogCategoryAction implements V3.a_2 {
	public final BackendServiceCatalogCategory category;
	public final int kind;
	public final MutableState state;

	public CatalogCategoryAction(BackendServiceCatalogCategory category, MutableState state, int kind) {
		this.kind = kind;
		this.category = category;
		this.state = state;
	}

	@Override public Object invoke() {
		switch (this.kind) {
			case 0: return CommunityScreenKt$CommunityComposer$4$1$1$2$1.selectCategory(this.category, this.state);
			// Any kind other than 0 goes to the admin dashboard handler.
			default: return MainActivityKt$AdminDashboardScreen$1$11$1.selectCatalogCategory(this.category, this.state);
		}
	}
}
