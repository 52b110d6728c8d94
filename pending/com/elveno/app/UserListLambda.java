/*
 * Holds the inputs of one of three MainActivityKt screens: jobSearchScreen (kind 0),
 * jobSearchScreenLambda (kind 1) or profileScreen (kind 2). It calls the chosen screen when
 * invoked with a Composer and a boxed Integer. The eleven-argument constructor always builds kind
 * 2. The twelve-argument one takes kind from its last argument. footer and content change type
 * with the kind. Cases 0 and 1 cast them to a List and a j_2, while the profile case casts both to
 * a_2.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import V3.a_2;

import V3.d_2;

import V3.f_2;

import V3.j_2;

import java.util.List;

public final class UserListLambda implements f_2 {
    // Selects which screen this lambda forwards to.
    public final int kind;
    public final LocalUser user;
    public final List items;
    public final List entries;
    public final Object footer;
    public final String title;
    public final d_2 onSelect;
    public final a_2 header;
    public final d_2 onEdit;
    public final Function content;
    public final d_2 onRemove;
    public final int flags;

    /**
     * Kind 2 layout: header, footer and content all hold a_2 values, and flags is the only int
     * passed on.
     */
    public UserListLambda(LocalUser user, List items, List entries, String title, d_2 onSelect, d_2 onEdit, d_2 onRemove, a_2 header, a_2 footer, a_2 content, int flags) {
        this.kind = 2;
        this.user = user;
        this.items = items;
        this.entries = entries;
        this.title = title;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.header = header;
        this.footer = footer;
        this.content = content;
        this.flags = flags;
    }

    /**
     * p11 becomes kind and p10 becomes flags. Only 0 and 1 suit the List footer and j_2 content
     * stored here, because any other kind reaches the default case, which casts both to a_2.
     */
    public UserListLambda(LocalUser user, List p1, List p2, List p3, String p4, d_2 p5, a_2 p6, d_2 p7, j_2 p8, d_2 p9, int p10, int p11) {
        this.kind = p11;
        this.user = user;
        this.items = p1;
        this.entries = p2;
        this.footer = p3;
        this.title = p4;
        this.onSelect = p5;
        this.header = p6;
        this.onEdit = p7;
        this.content = p8;
        this.onRemove = p9;
        this.flags = p10;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                d_2 onRemove = this.onRemove;
                int flags = this.flags;
                return MainActivityKt.jobSearchScreen(user, items, entries, (List) footer, title, onSelect, header, onEdit, (j_2) content, onRemove, flags, $composer, $changed);
            }
            // Same fields and order as case 0; only the target method differs.
            case 1: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                d_2 onRemove = this.onRemove;
                int flags = this.flags;
                return MainActivityKt.jobSearchScreenLambda(user, items, entries, (List) footer, title, onSelect, header, onEdit, (j_2) content, onRemove, flags, $composer, $changed);
            }
            // signOut is the value stored in onRemove. header, footer and content follow it as
            // three separate a_2 arguments, and flags follows them.
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                a_2 workerContent = (a_2) content;
                d_2 signOut = onRemove;
                int it = flags;
                return MainActivityKt.profileScreen(user, items, entries, title, onSelect, onEdit, signOut, header, (a_2) footer, workerContent, it, $composer, $changed);
            }
        }
    }
}
