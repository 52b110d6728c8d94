/*
 * Adapts nine composable helpers from GuestMarketplaceScreenKt and MainActivityKt to a
 * two-argument invoke that receives a Composer and an Integer. variant picks the helper, and each
 * helper gets position first, then the composer, then the unboxed integer.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;

public final class IndexedScreenRenderer implements f_2 {
    public final int variant;
    public final int position;

    /**
     * Takes position before variant, so new IndexedScreenRenderer(3, 6) renders appHeader with
     * position 3.
     */
    public IndexedScreenRenderer(int position, int variant) {
        this.variant = variant;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composer, Object pressed) {
        final int variant = this.variant;
        final Composer composer2 = (Composer)composer;
        // Unboxing assumes the second argument is a non-null Integer; a null throws
        // NullPointerException and another type throws ClassCastException before any helper is
        // chosen.
        final int pressed2 = (Integer)pressed;
        switch (variant) {
            case 0: {
                return GuestMarketplaceScreenKt.guestHeader(this.position, composer2, pressed2);
            }
            case 1: {
                return GuestMarketplaceScreenKt.guestFooter(this.position, composer2, pressed2);
            }
            case 2: {
                return MainActivityKt.loadingPlaceholder(this.position, composer2, pressed2);
            }
            case 3: {
                return MainActivityKt.emptyPlaceholder(this.position, composer2, pressed2);
            }
            case 4: {
                return MainActivityKt.sectionDivider(this.position, composer2, pressed2);
            }
            case 5: {
                return MainActivityKt.safetyNotice(this.position, composer2, pressed2);
            }
            case 6: {
                return MainActivityKt.appHeader(this.position, composer2, pressed2);
            }
            case 7: {
                return MainActivityKt.offlineNotice(this.position, composer2, pressed2);
            }
            // Variant 8 and any other unlisted value draw footerNote.
            default: {
                return MainActivityKt.footerNote(this.position, composer2, pressed2);
            }
        }
    }
}
