/*
 * Captures the full argument set of a profile detail screen so it can be rendered later through a
 * two-argument invoke taking a Composer and an Integer. The constructor stores twenty-two values
 * plus variant, and invoke forwards all twenty-two in declaration order, followed by the composer
 * and the unboxed integer, to one of two MainActivityKt functions. The two branches differ only in
 * which function they call.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;
import V3.h_2;

import java.util.List;

public final class MainScreenBuilder implements f_2 {
    public final int variant;
    public final String title;
    public final LocalUser user;
    public final List conversations;
    public final List bids;
    public final List requests;
    public final LocalWorkerProfile profile;
    public final BackendServiceCatalog catalog;
    public final String searchQuery;
    public final String selectedCategory;
    public final V3.a_2 primaryAction;
    public final V3.d_2 onItemClick;
    public final f_2 bodyRenderer;
    public final h_2 navigationState;
    public final boolean expanded;
    public final List extraItems;
    public final boolean enabled;
    public final V3.d_2 onSubmit;
    public final V3.a_2 secondaryAction;
    public final V3.a_2 tertiaryAction;
    public final V3.a_2 quaternaryAction;
    /**
     * pageIndex and pageSize are only read when invoke forwards them; nothing here checks their
     * range.
     */
    public final int pageIndex;
    public final int pageSize;

    /**
     * variant is the last parameter, after pageSize. The lists and callbacks are stored as
     * references, so changes made to those objects before invoke runs are what the screen sees.
     */
    public MainScreenBuilder(String title, LocalUser user, List conversations, List bids, List requests, LocalWorkerProfile profile, BackendServiceCatalog catalog, String searchQuery, String selectedCategory, V3.a_2 primaryAction, V3.d_2 onItemClick, f_2 bodyRenderer, h_2 navigationState, boolean expanded, List extraItems, boolean enabled, V3.d_2 onSubmit, V3.a_2 secondaryAction, V3.a_2 tertiaryAction, V3.a_2 quaternaryAction, int pageIndex, int pageSize, int variant) {
        this.variant = variant;
        this.title = title;
        this.user = user;
        this.conversations = conversations;
        this.bids = bids;
        this.requests = requests;
        this.profile = profile;
        this.catalog = catalog;
        this.searchQuery = searchQuery;
        this.selectedCategory = selectedCategory;
        this.primaryAction = primaryAction;
        this.onItemClick = onItemClick;
        this.bodyRenderer = bodyRenderer;
        this.navigationState = navigationState;
        this.expanded = expanded;
        this.extraItems = extraItems;
        this.enabled = enabled;
        this.onSubmit = onSubmit;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.quaternaryAction = quaternaryAction;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // Variant 0 selects profileDetailScreen2; every other value, negatives included, selects
        // profileDetailScreen.
        return switch (this.variant) {
            case 0 -> {
                Composer composer2 = (Composer)composer;
                // Unboxing throws if the second argument is null or not an Integer.
                int changed = (Integer)changedValue;
                // pageIndex and pageSize go after quaternaryAction and before the composer;
                // swapping these two locals would swap index and size in the rendered screen.
                int index = this.pageIndex;
                int size = this.pageSize;
                yield MainActivityKt.profileDetailScreen2(this.title, this.user, this.conversations, this.bids, this.requests, this.profile, this.catalog, this.searchQuery, this.selectedCategory, this.primaryAction, this.onItemClick, this.bodyRenderer, this.navigationState, this.expanded, this.extraItems, this.enabled, this.onSubmit, this.secondaryAction, this.tertiaryAction, this.quaternaryAction, index, size, composer2, changed);
            }
            default -> {
                Composer composer3 = (Composer)composer;
                int changed = (Integer)changedValue;
                int index = this.pageIndex;
                int size = this.pageSize;
                yield MainActivityKt.profileDetailScreen(this.title, this.user, this.conversations, this.bids, this.requests, this.profile, this.catalog, this.searchQuery, this.selectedCategory, this.primaryAction, this.onItemClick, this.bodyRenderer, this.navigationState, this.expanded, this.extraItems, this.enabled, this.onSubmit, this.secondaryAction, this.tertiaryAction, this.quaternaryAction, index, size, composer3, changed);
            }
        };
    }
}
