/*
 * Delays drawing one of three metric tiles until invoke supplies a Composer and an Integer. The
 * constructor stores an icon, two strings, a long, a Modifier and two ints, and each branch
 * forwards them in that order to MainActivityKt, adding the composer and the unboxed integer last,
 * then returns the callee's result.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ActivityContentRenderer implements f_2 {
    public final int variant;
    public final ImageVector context;
    public final String title;
    public final String subtitle;
    public final long timestamp;
    public final Modifier style;
    /**
     * firstSize and secondSize are forwarded in that order; reversing them in the constructor call
     * reverses them in the rendered tile.
     */
    public final int firstSize;
    public final int secondSize;

    /**
     * str becomes title and str2 subtitle; variant is the final parameter, after secondSize.
     */
    public ActivityContentRenderer(ImageVector context, String str, String str2, long timestamp, Modifier style, int firstSize, int secondSize, int variant) {
        this.variant = variant;
        this.context = context;
        this.title = str;
        this.subtitle = str2;
        this.timestamp = timestamp;
        this.style = style;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
    }

    @Override
    public final Object invoke(Object composer, Object pressed) {
        // Variant 0 draws telemetryStatTile and 1 draws workerTrustMetric; any other value draws
        // workerStorefrontMetric.
        switch (this.variant) {
            case 0 -> {
                Composer composer2 = (Composer) composer;
                int firstSize = this.firstSize;
                int secondSize = this.secondSize;
                // intValue on the cast argument throws if the second argument is null or not an
                // Integer.
                return MainActivityKt.telemetryStatTile(this.context, this.title, this.subtitle, this.timestamp, this.style, firstSize, secondSize, composer2, ((Integer) pressed).intValue());
            }
            case 1 -> {
                Composer composer3 = (Composer) composer;
                int firstSize = this.firstSize;
                int secondSize = this.secondSize;
                return MainActivityKt.workerTrustMetric(this.context, this.title, this.subtitle, this.timestamp, this.style, firstSize, secondSize, composer3, ((Integer) pressed).intValue());
            }
            default -> {
                Composer composer4 = (Composer) composer;
                int firstSize = this.firstSize;
                int secondSize = this.secondSize;
                return MainActivityKt.workerStorefrontMetric(this.context, this.title, this.subtitle, this.timestamp, this.style, firstSize, secondSize, composer4, ((Integer) pressed).intValue());
            }
        }
    }
}
