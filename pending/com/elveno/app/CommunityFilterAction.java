/*
 * Holds a post list, a query string and an index, and passes them on invoke, with the Composer and
 * Integer arguments, to one of three community post renderers chosen by mode. Mode 0 picks the
 * list, 1 the grid, and any other value the feed.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;

import java.util.List;

public final class CommunityFilterAction implements f_2 {
    public final int mode;
    public final List items;
    public final String query;
    public final int index;

    public CommunityFilterAction(List items, String query, int index, int mode) {
        this.mode = mode;
        this.items = items;
        this.query = query;
        this.index = index;
    }

    @Override
    public final Object invoke(Object raw, Object raw2) {
        switch (mode) {
            case 0:
                return CommunityScreenKt.communityPostList(this.items, this.query, this.index,
                        (Composer) raw, (Integer) raw2);
            case 1:
                return CommunityScreenKt.communityPostGrid(this.items, this.query, this.index,
                        (Composer) raw, (Integer) raw2);
            default:
                return CommunityScreenKt.communityPostFeed(this.items, this.query, this.index,
                        (Composer) raw, (Integer) raw2);
        }
    }
}
