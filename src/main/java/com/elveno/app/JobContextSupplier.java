/*
 * Pairs an Android Context with one LocalJob and, when invoked, passes both to one of two profile
 * detail helpers for kinds 0 and 1, or to the calendar's add-to-calendar helper for any other
 * kind.
 */
package com.elveno.app;

import android.content.Context;

public final class JobContextSupplier implements functions.NoArgFunction {
    public final LocalJob job;
    public final Context context;
    public final int kind;

    public JobContextSupplier(Context context, LocalJob localJob, int i) {
        this.kind = i;
        this.context = context;
        this.job = localJob;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt$ProfileDetailScreen$2$1.profileCallbacks$lambda$18(this.context, this.job);
            case 1:
                return MainActivityKt$ProfileDetailScreen$2$1.profileCallbacks$lambda$17(this.context, this.job);
            default:
                return MainActivityKt$TaskMonthCalendar$1$4.onAddToCalendar$lambda$13(this.context, this.job);
        }
    }
}
