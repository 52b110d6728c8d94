package com.elveno.app;

import N.b0_2;
import N.d0_2;

import V3.d_2;
import V3.h_2;

import X.r_2;

import android.content.Context;

import e4.u;

/**
 * A four-argument action that submits a job. The category, title and description Strings and a d_2
 * refresh callback follow the eleven captured values.
 */
public final class JobSubmitAction implements h_2 {
    public final LocalJob job;
    public final u clock;
    public final d0_2 stateH;
    public final NeighborsBackend backend;
    public final Context context;
    public final b0_2 storeK;
    public final r_2 refL;
    public final r_2 refM;
    public final d0_2 stateN;
    public final r_2 refO;
    public final b0_2 storeP;

    /**
     * This constructor order matches neither the fields nor submitJob. submitJob receives job and
     * clock first, and storeP last among the captured values.
     */
    public JobSubmitAction(b0_2 storeK, b0_2 storeP, d0_2 stateH,
            d0_2 stateN, r_2 refL, r_2 refM, r_2 refO,
            Context context, LocalJob job, NeighborsBackend backend,
            u clock) {
        this.job = job;
        this.clock = clock;
        this.stateH = stateH;
        this.backend = backend;
        this.context = context;
        this.storeK = storeK;
        this.refL = refL;
        this.refM = refM;
        this.stateN = stateN;
        this.refO = refO;
        this.storeP = storeP;
    }

    @Override
    public final Object invoke(Object raw, Object raw2, Object raw3, Object raw4) {
        String category = (String) raw;
        String title = (String) raw2;
        String description = (String) raw3;
        d_2 refresh = (d_2) raw4;
        LocalJob job = this.job;
        r_2 refO = this.refO;
        b0_2 storeP = this.storeP;
        return MainActivityKt$MainShell$15.submitJob(job, this.clock, this.stateH,
                this.backend, this.context, this.storeK, this.refL, this.refM,
                this.stateN, refO, storeP, category, title, description, refresh);
    }
}
