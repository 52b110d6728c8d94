/*
 * Routes a LazyListScope, passed as the single invoke argument, to one of two list-content
 * builders and feeds each the stored items and title. Mode 0 picks the community card content, and
 * any other value picks the photo gallery content.
 */
package com.elveno.app;

import V3.d_2;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;

public final class CommunityCardAction implements d_2 {
    public final int mode;
    public final List items;
    public final String title;

    public CommunityCardAction(int mode, String title, List items) {
        this.mode = mode;
        this.items = items;
        this.title = title;
    }

    @Override
    public final Object invoke(Object raw) {
        LazyListScope scope = (LazyListScope) raw;
        switch (mode) {
            case 0: {
                return CommunityScreenKt.communityCardContent(this.items, this.title, scope);
            }
            default: {
                return MainActivityKt.photoGalleryContent(this.items, this.title, scope);
            }
        }
    }
}
