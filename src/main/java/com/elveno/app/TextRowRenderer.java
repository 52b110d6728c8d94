/*
 * Draws a row through one of three helpers once invoke supplies a Composer and an Integer, passing
 * text, then number, then the composer and unboxed integer.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;

public final class TextRowRenderer implements f_2 {
    public final int variant;
    public final String text;
    public final int number;

    /**
     * Constructor order is number, variant, text, unlike the order of the fields.
     */
    public TextRowRenderer(int number, int variant, String text) {
        this.variant = variant;
        this.text = text;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composer, Object pressed) {
        final int variant = this.variant;
        final Composer composer2 = (Composer)composer;
        final int pressed2 = (Integer)pressed;
        switch (variant) {
            // Although listed first, default only runs for variants other than 0 and 1, since Java
            // matches cases regardless of position.
            default: {
                return MainActivityKt.reviewerAvatar(this.text, this.number, composer2, pressed2);
            }
            case 0: {
                return GuestMarketplaceScreenKt.guestSectionTitle(this.text, this.number, composer2, pressed2);
            }
            case 1: {
                return MainActivityKt.chatSystemEvent(this.text, this.number, composer2, pressed2);
            }
        }
    }
}
