/*
 * Adapts one of three composable calls to a two-argument function interface. Each constructor
 * records a kind and captures a message, post or listing list, plus text, a flag, two or three
 * callbacks and a count. invoke(composer, changed) casts the captured fields back and forwards
 * them, with the composer and change mask, to chatMessageBubble, communityPostCard or
 * guestMarketplace. All fields are final, so an instance keeps forwarding to the same target.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import V3.f_2;
import V3.i_2;

import java.util.List;

/**
 * Kind is set by which overload is called. Field types vary per kind: items is a List for kind 1
 * but a V3.d_2 otherwise, and second is V3.d_2, i_2 or V3.a_2 for kinds 0, 1 and 2.
 */
public final class ContentInvoker implements f_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * payload is the first argument of the target call: a ChatMessage for kind 0, a
     * BackendCommunityPost for kind 1 and a List of listings for kind 2.
     */
    public final Object payload;
    public final Object items;
    public final String text;
    public final boolean flag;
    public final Function first;
    public final Function second;
    /**
     * Each branch forwards count unchanged as the int argument just before the composer.
     */
    public final int count;

    public ContentInvoker(BackendCommunityPost post, List items, String text, boolean flag, V3.a_2 first, i_2 second, int count) {
        this.kind = 1;
        this.payload = post;
        this.items = items;
        this.text = text;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.count = count;
    }

    /**
     * Kind 0 takes flag before text, matching chatMessageBubble. The kind 1 constructor and
     * communityPostCard take text before flag.
     */
    public ContentInvoker(ChatMessage message, boolean flag, String text, V3.d_2 items, V3.d_2 first, V3.d_2 second, int count) {
        this.kind = 0;
        this.payload = message;
        this.flag = flag;
        this.text = text;
        this.items = items;
        this.first = first;
        this.second = second;
        this.count = count;
    }

    /**
     * Kind 2 stores listings in payload. The callback types differ from kind 0: second is a V3.a_2
     * here.
     */
    public ContentInvoker(List listings, String text, boolean flag, V3.d_2 items, V3.d_2 first, V3.a_2 second, int count) {
        this.kind = 2;
        this.payload = listings;
        this.text = text;
        this.flag = flag;
        this.items = items;
        this.first = first;
        this.second = second;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // A null changedArg passes the Integer cast but throws NullPointerException on
                // unboxing; any other non-Integer throws ClassCastException.
                int changed = (Integer) changedArg;
                V3.d_2 callback = (V3.d_2) second;
                int count = this.count;
                return MainActivityKt.chatMessageBubble((ChatMessage) payload, flag, text, (V3.d_2) items, (V3.d_2) first, callback, count, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Kind 1 is the only branch that casts items to List, first to V3.a_2 and second
                // to i_2.
                i_2 slotContent = (i_2) second;
                int count = this.count;
                return CommunityScreenKt.communityPostCard((BackendCommunityPost) payload, (List) items, text, flag, (V3.a_2) first, slotContent, count, composer, changed);
            }
            // The constructors only set kind to 0, 1 or 2, so this branch runs for kind 2 alone.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                V3.a_2 callback = (V3.a_2) second;
                int count = this.count;
                return GuestMarketplaceScreenKt.guestMarketplace((List) payload, text, flag, (V3.d_2) items, (V3.d_2) first, callback, count, composer, changed);
            }
        }
    }
}
