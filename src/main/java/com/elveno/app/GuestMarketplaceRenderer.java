/*
 * Draws either a guest icon with its label or a highlighted form of it once invoke supplies a
 * Composer and an Integer, forwarding the stored icon, label, Modifier and size, in that order, to
 * GuestMarketplaceScreenKt and returning the result.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class GuestMarketplaceRenderer implements f_2 {
    public final int variant;
    public final ImageVector context;
    public final String label;
    public final Modifier style;
    public final int size;

    /**
     * str is stored as label; variant comes last, after size.
     */
    public GuestMarketplaceRenderer(ImageVector context, String str, Modifier style, int size, int variant) {
        this.variant = variant;
        this.context = context;
        this.label = str;
        this.style = style;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composer, Object pressed) {
        // Only variant 0 yields guestIconLabel; every other value, including negatives, yields
        // guestIconHighlight.
        switch (this.variant) {
            case 0 -> {
                Composer composer2 = (Composer) composer;
                Modifier style = this.style;
                int size = this.size;
                // intValue throws if the second argument is null or not an Integer.
                return GuestMarketplaceScreenKt.guestIconLabel(this.context, this.label, style, size, composer2, ((Integer) pressed).intValue());
            }
            default -> {
                Composer composer3 = (Composer) composer;
                Modifier style = this.style;
                int size = this.size;
                return GuestMarketplaceScreenKt.guestIconHighlight(this.context, this.label, style, size, composer3, ((Integer) pressed).intValue());
            }
        }
    }
}
