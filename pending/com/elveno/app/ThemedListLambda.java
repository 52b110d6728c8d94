/*
 * Stores the inputs for MainActivityKt.themedList (kind 0) or NeighborsThemeKt.roseButton (kind 1)
 * and forwards them, followed by a Composer and a boxed Integer, when invoked. text and content
 * are shared slots. Kind 0 keeps a List and a d_2 in them, and kind 1 keeps a String and an a_2.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import V3.a_2;

import V3.d_2;

import V3.f_2;

import androidx.compose.ui.Modifier;

import com.elveno.core.designsystem.NeighborsThemeKt;

import java.util.List;

public final class ThemedListLambda implements f_2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Object text;
    public final Modifier style;
    public final boolean enabled;
    public final Function content;
    public final int width;
    public final int height;

    /**
     * Both constructors store width and height as their last two ints, and both cases pass them
     * unchanged just before the Composer.
     */
    public ThemedListLambda(List text, d_2 content, boolean enabled, Modifier style, int width, int height) {
        this.kind = 0;
        this.text = text;
        this.content = content;
        this.enabled = enabled;
        this.style = style;
        this.width = width;
        this.height = height;
    }

    public ThemedListLambda(String text, Modifier style, boolean enabled, a_2 content, int width, int height) {
        this.kind = 1;
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.content = content;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                int width = this.width;
                int height = this.height;
                // themedList takes the Modifier fourth, after enabled.
                return MainActivityKt.themedList((List) this.text, (d_2) this.content, enabled, style, width, height, $composer, $changed);
            }
            // Any kind other than 0 comes here, and only the second constructor sets one, namely
            // 1. roseButton takes the Modifier second, right after the text.
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                int width = this.width;
                int height = this.height;
                return NeighborsThemeKt.roseButton((String) text, style, enabled, (a_2) content, width, height, $composer, $changed);
            }
        }
    }
}
