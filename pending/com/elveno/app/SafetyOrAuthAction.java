/*
 * Turns a single callback into one of nine no-argument actions drawn from chat, profile, guest and
 * sign-in screen handlers, chosen by variant when invoke runs. Each target receives only the
 * callback, so it is the only state this object shares with them.
 */
package com.elveno.app;

public final class SafetyOrAuthAction implements V3.a_2 {
    public final int variant;
    public final V3.d_2 callback;


    public SafetyOrAuthAction(final V3.d_2 callback, final int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 7 map one to one to the listed handlers; for example 3 calls openMapsPage.
        // Variant 8 and any other value call authSecondaryAction.
        return switch (this.variant) {
            case 0 -> MainActivityKt$ChatSafetyStrip$1$2.sendBeforePhoto(this.callback);
            case 1 -> MainActivityKt$ChatSafetyStrip$1$2.sendAfterPhoto(this.callback);
            case 2 -> MainActivityKt$ProfileScreen$1$1$2.openCalendarPage(this.callback);
            case 3 -> MainActivityKt$ProfileScreen$1$1$2.openMapsPage(this.callback);
            case 4 -> MainActivityKt$ProfileScreen$1$1$2.openNotificationsPage(this.callback);
            case 5 -> GuestMarketplaceScreenKt.guestPrimaryAction(this.callback);
            case 6 -> GuestMarketplaceScreenKt.guestSecondaryAction(this.callback);
            case 7 -> ProductionAuthScreenKt.authPrimaryAction(this.callback);
            default -> ProductionAuthScreenKt.authSecondaryAction(this.callback);
        };
    }

}
