/*
 * Captures an ImageVector, two strings and a changed flag. When invoked with a Composer and an
 * Integer, it draws labelValueContent for kind 0 or captionedTextContent for any other kind,
 * passing the same five leading arguments.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class TwoModeArgDispatch implements f_2 {

    // Selects which captured target handles the call.
    public final int kind;

    /**
     * Holds an ImageVector, which both targets receive as their first argument.
     */
    public final ImageVector modifier;

    public final String text;

    public final String secondText;

    public final int changed;

    public TwoModeArgDispatch(ImageVector modifier, String text, String secondText, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.secondText = secondText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return MainActivityKt.labelValueContent(this.modifier, this.text, this.secondText, this.changed, composer, intValue);
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return MainActivityKt.captionedTextContent(this.modifier, this.text, this.secondText, this.changed, composer2, intValue2);
            }
        }
    }
}
