/*
 * Defers a call to one of five composables chosen by kind: taskMonthCalendar, chatHeaderContent,
 * communityPostActions, guestMarketplaceRow or profileMenuRow. The general constructor takes kind
 * from the caller and stores three Object slots, a Function callback and an int index. The second
 * constructor fixes kind 3 for the marketplace row. invoke takes a Composer and a boxed Integer
 * and appends them after the cast fields, so a wrong combination of kind and field types surfaces
 * only then, as a ClassCastException.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import V3.a_2;

import V3.d_2;

import V3.f_2;

import java.util.List;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ScreenContentLambda implements f_2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function callback;
    public final int index;

    /**
     * The caller's kind must match what it stores. For example, kind 0 needs a LocalUser and two
     * Lists in first, second and third and a d_2 callback. Kinds 1, 2 and 4 need an a_2 callback.
     */
    public ScreenContentLambda(Object first, Object second, Object third, Function callback, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.index = index;
    }

    /**
     * Unlike the general constructor, this one puts the d_2 in callback and the a_2 in third,
     * which is why case 3 reads its a_2 from third.
     */
    public ScreenContentLambda(String language, String value, d_2 label, a_2 helper, int index) {
        this.kind = 3;
        this.first = language;
        this.second = value;
        this.callback = label;
        this.third = helper;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                d_2 onDate = (d_2) callback;
                int dateMillis = index;
                return MainActivityKt.taskMonthCalendar((LocalUser) first, (List) second, (List) third, onDate, dateMillis, $composer, $changed);
            }
            case 1: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                a_2 it = (a_2) callback;
                int it2 = index;
                return MainActivityKt.chatHeaderContent((LocalJob) first, (WorkIdentity) second, (String) third, it, it2, $composer, $changed);
            }
            case 2: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                a_2 post2 = (a_2) callback;
                int post = index;
                return CommunityScreenKt.communityPostActions((BackendCommunityPost) first, (String) second, (String) third, post2, post, $composer, $changed);
            }
            // Both strings go first, then the d_2 from callback and the a_2 from third, then
            // index.
            case 3: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                a_2 backend2 = (a_2) third;
                int backend = index;
                return GuestMarketplaceScreenKt.guestMarketplaceRow((String) first, (String) second, (d_2) callback, backend2, backend, $composer, $changed);
            }
            // Reached for kind 4 and for any other unhandled value. A kind such as 7 also ends up
            // here and builds a profile menu row if its fields cast.
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                a_2 second2 = (a_2) callback;
                int second = index;
                return MainActivityKt.profileMenuRow((ImageVector) first, (String) this.second, (String) third, second2, second, $composer, $changed);
            }
        }
    }
}
