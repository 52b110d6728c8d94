/*
 * Captures a single value whose type depends on kind and, on invoke, casts it to a BackendRegion,
 * YearMonth, State or Context for kinds 0, 1, 2 and any other value respectively before calling
 * that kind's helper.
 */
package com.elveno.app;

import androidx.compose.runtime.State;

import android.content.Context;

import java.time.YearMonth;

public final class MainActivityDispatchSupplier implements functions.NoArgFunction {
    public final Object captured;
    public final int kind;

    /**
     * The kind comes first here; a captured value of the wrong type for its kind throws
     * ClassCastException only when invoke runs.
     */
    public MainActivityDispatchSupplier(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt$AdminDashboardScreen$1.currencyStateFor$lambda$55((BackendRegion) this.captured);
            case 1:
                return MainActivityKt.TaskMonthCalendar$lambda$4((YearMonth) this.captured);
            case 2:
                return MainActivityKt.UriImage$lambda$2((State) this.captured);
            default:
                return MainActivityKt.handleContextCallback((Context) this.captured);
        }
    }
}
