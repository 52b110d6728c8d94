/*
 * Stores a YearMonth and two state holders and, on the no-argument invoke, hands all three to
 * taskMonthCalendar when mode is 0 or to taskMonthCalendar2 for any other mode, so the mode choice
 * is the only logic here.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.a_2;

import java.time.YearMonth;

public final class MonthSupplier implements a_2 {
    public final int mode;
    public final YearMonth month;
    public final MutableState stateH;
    public final MutableState stateI;

    public MonthSupplier(YearMonth month, MutableState stateH, MutableState stateI, int mode) {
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
