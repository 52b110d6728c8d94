package com.elveno.app;

import N.d0_2;

import V3.a_2;

import java.time.YearMonth;

/**
 * Builds a month calendar. Mode 0 calls taskMonthCalendar and any other mode calls
 * taskMonthCalendar2, both with the same month and two states.
 */
public final class MonthSupplier implements a_2 {
    public final int mode;
    public final YearMonth month;
    public final d0_2 stateH;
    public final d0_2 stateI;

    public MonthSupplier(YearMonth month, d0_2 stateH, d0_2 stateI, int mode) {
        this.mode = mode;
        this.month = month;
        this.stateH = stateH;
        this.stateI = stateI;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return MainActivityKt.taskMonthCalendar(this.month, this.stateH, this.stateI);
            default:
                return MainActivityKt.taskMonthCalendar2(this.month, this.stateH, this.stateI);
        }
    }
}
