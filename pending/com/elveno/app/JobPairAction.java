/*
 * Supplies a job card to a caller that invokes it with a Composer and Integer flags, forwarding
 * the stored job, page values, loader and count to MainActivityKt. The constructor that takes a
 * second a_2 sets mode 0 and renders activeJobCard. The one that takes a Modifier sets mode 1 and
 * renders jobCard.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.a_2;
import V3.f_2;

import androidx.compose.ui.Modifier;

public final class JobPairAction implements f_2 {
    public final int mode;
    public final LocalJob job;
    public final int page;
    public final int pageSize;
    public final a_2 loader;
    /**
     * Typed as Object because it holds an a_2 in mode 0 and a Modifier in mode 1, and invoke casts
     * it back according to the mode.
     */
    public final Object extra;
    public final int count;

    public JobPairAction(LocalJob job, int page, int pageSize, a_2 loader,
            a_2 extra, int count) {
        this.mode = 0;
        this.job = job;
        this.page = page;
        this.pageSize = pageSize;
        this.loader = loader;
        this.extra = extra;
        this.count = count;
    }

    /**
     * pageSize and the Modifier trade places compared with the mode 0 constructor's pageSize and
     * extra.
     */
    public JobPairAction(LocalJob job, int page, Modifier extra, a_2 loader,
            int pageSize, int count) {
        this.mode = 1;
        this.job = job;
        this.page = page;
        this.extra = extra;
        this.loader = loader;
        this.pageSize = pageSize;
        this.count = count;
    }

    @Override
    public final Object invoke(Object raw, Object raw2) {
        switch (mode) {
            case 0: {
                Composer c = (Composer) raw;
                int flags = (Integer) raw2;
                a_2 extraLoader = (a_2) extra;
                int count = this.count;
                return MainActivityKt.activeJobCard(job, this.page, this.pageSize,
                        this.loader, extraLoader, count, c, flags);
            }
            default: {
                Composer c = (Composer) raw;
                int flags = (Integer) raw2;
                int pageSize = this.pageSize;
                int count = this.count;
                return MainActivityKt.jobCard(job, this.page, (Modifier) extra,
                        this.loader, pageSize, count, c, flags);
            }
        }
    }
}
