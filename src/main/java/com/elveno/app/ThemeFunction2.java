/*
 * Captures a Modifier, a long, some content and two ints for one of three themed composables, and
 * renders it when invoked with a Composer and an int. kind 0 passes g_2 content to
 * tintedContainer, kind 1 passes it to neighborsCard, and kind 2 shows String content with
 * statusPill.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;
import V3.g_2;

import androidx.compose.ui.Modifier;

import com.elveno.core.designsystem.NeighborsThemeKt;

public final class ThemeFunction2 implements f_2 {
    public final int kind;
    public final Modifier style;
    public final long seed;
    public final Object content;
    public final int marginStart;
    public final int marginEnd;

    /**
     * Stores g_2 content, so only kinds 0 and 1 suit it; any other kind reaches the statusPill
     * branch, whose String cast would fail.
     */
    public ThemeFunction2(final Modifier style, final long seed, final g_2 content, final int marginStart, final int marginEnd, final int kind) {
        super();
        this.kind = kind;
        this.style = style;
        this.seed = seed;
        this.content = content;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    /**
     * Fixes kind 2 and stores the text in content, the only shape the default branch accepts.
     */
    public ThemeFunction2(final String content, final Modifier style, final long seed, final int marginStart, final int marginEnd) {
        super();
        this.kind = 2;
        this.content = content;
        this.style = style;
        this.seed = seed;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            default: {
                return NeighborsThemeKt.statusPill((String)this.content, this.style, this.seed, this.marginStart, this.marginEnd, (Composer)o, (int)o2);
            }
            case 0: {
                return MainActivityKt.tintedContainer(this.style, this.seed, (g_2)this.content, this.marginStart, this.marginEnd, (Composer)o, (int)o2);
            }
            case 1: {
                return NeighborsThemeKt.neighborsCard(this.style, this.seed, (g_2)this.content, this.marginStart, this.marginEnd, (Composer)o, (int)o2);
            }
        }
    }
}
