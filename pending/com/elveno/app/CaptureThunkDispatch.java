/*
 * Binds one MutableState to one of twelve no-argument actions and runs that action on invoke, so
 * one class serves many small state-capturing callbacks. Kind 0 calls into
 * GuestMarketplaceScreenKt. Kinds 1 to 10 call MainActivityKt functions, and kind 11 and any
 * out-of-range value end at languageDropdownContent.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

public final class CaptureThunkDispatch implements V3.a_2 {

    // Selects which captured target handles the call.
    public final int kind;

    public final MutableState state;

    public CaptureThunkDispatch(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every target receives the same state object, and its result is returned as is, with no
        // casting.
        switch (this.kind) {
            case 0:
                return GuestMarketplaceScreenKt.guestMarketplaceAction(this.state);
            case 1:
                return MainActivityKt.neighborsAppCallback(this.state);
            case 2:
                return MainActivityKt.neighborsAppNavAction(this.state);
            case 3:
                return MainActivityKt.chatScreenContent(this.state);
            case 4:
                return MainActivityKt.chatScreenState(this.state);
            case 5:
                return MainActivityKt.mainShell(this.state);
            case 6:
                return MainActivityKt.mainShellAction(this.state);
            case 7:
                return MainActivityKt.timeSlotDropdown(this.state);
            case 8:
                return MainActivityKt.timeSlotDropdown2(this.state);
            case 9:
                return MainActivityKt.taskMonthCalendar(this.state);
            case 10:
                return MainActivityKt.languageDropdownOptions(this.state);
            default:
                return MainActivityKt.languageDropdownContent(this.state);
        }
    }
}
