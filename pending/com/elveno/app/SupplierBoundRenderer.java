/*
 * Binds a V3.a_2 and an int so that a later invoke with a Composer and an Integer renders one of
 * three composable cards chosen by variant, each receiving the supplier, count, composer and
 * unboxed Integer in that order.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;

public final class SupplierBoundRenderer implements f_2 {
    public final int variant;
    public final V3.a_2 supplier;
    public final int count;

    public SupplierBoundRenderer(final V3.a_2 supplier, final int count, final int variant) {
        this.variant = variant;
        this.supplier = supplier;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object pressed) {
        final int variant = this.variant;
        final Composer composer2 = (Composer)composer;
        // Throws ClassCastException or NullPointerException unless pressed is a non-null Integer,
        // before any card is chosen.
        final int intValue = ((Integer)pressed).intValue();
        // Writing default first does not change matching: 0 gives guestActionCard, 1 gives
        // guestActionBanner, and any other value gives proofBasedJobCard.
        switch (variant) {
            default: {
                return MainActivityKt.proofBasedJobCard(this.supplier, this.count, composer2, intValue);
            }
            case 0: {
                return GuestMarketplaceScreenKt.guestActionCard(this.supplier, this.count, composer2, intValue);
            }
            case 1: {
                return GuestMarketplaceScreenKt.guestActionBanner(this.supplier, this.count, composer2, intValue);
            }
        }
    }
}
