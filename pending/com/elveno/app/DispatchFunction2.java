/*
 * Holds two stored arguments and an int for one of seven small composables, and calls the one
 * chosen by kind when invoked with a Composer and an int. invoke unboxes its second argument,
 * casts the stored values to the types that branch needs, and passes extra ahead of the Composer.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.a_2;
import V3.d_2;
import V3.f_2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DispatchFunction2 implements f_2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final int extra;

    public DispatchFunction2(final int extra, final int kind, final Object primary, final Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * Fixes kind 2. The first parameter goes into secondary and the second into primary, so
     * communityActionBar still receives them in parameter order.
     */
    public DispatchFunction2(final a_2 function, final a_2 address, final int i) {
        super();
        this.kind = 2;
        this.secondary = function;
        this.primary = address;
        this.extra = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Unboxing a null or non-Integer second argument throws before any branch runs.
        final int intValue = (int) o2;
        switch (kind) {
            // Taken for any kind outside 0 to 5, which the first constructor allows because it
            // stores kind unchecked. primary must then be a d_2 and secondary an a_2.
            default: {
                return ProductionAuthScreenKt.authContent((d_2) primary, (a_2) secondary, extra, (Composer) o, intValue);
            }
            case 1: {
                return MainActivityKt.localUserCard((LocalUser) primary, (a_2) secondary, extra, (Composer) o, intValue);
            }
            case 0: {
                return MainActivityKt.discoverPostCard((DiscoverPost) primary, (a_2) secondary, extra, (Composer) o, intValue);
            }
            case 2: {
                return CommunityScreenKt.communityActionBar((a_2) secondary, (a_2) primary, extra, (Composer) o, intValue);
            }
            case 3: {
                return CommunityScreenKt.communityLabelRow((ImageVector) primary, (String) secondary, extra, (Composer) o, intValue);
            }
            case 4: {
                return GuestMarketplaceScreenKt.guestTextRow((String) primary, (String) secondary, extra, (Composer) o, intValue);
            }
            case 5: {
                return GuestMarketplaceScreenKt.guestLabel((String) primary, (Modifier) secondary, extra, (Composer) o, intValue);
            }
        }
    }
}
