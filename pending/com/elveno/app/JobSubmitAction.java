/*
 * Submits a job. When invoked with a category, title, description and refresh callback, it
 * forwards those four values together with the stored job, scope, backend, Context, states and
 * lists to MainShell's submitJob and returns its result. There is no mode, so every call takes
 * this single path.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import V3.d_2;
import V3.h_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class JobSubmitAction implements h_2 {
    public final LocalJob job;
    public final CoroutineScope clock;
    public final MutableState stateH;
    public final NeighborsBackend backend;
    public final Context context;
    public final MutableIntState storeK;
    public final SnapshotStateList refL;
    public final SnapshotStateList refM;
    public final MutableState stateN;
    public final SnapshotStateList refO;
    public final MutableIntState storeP;

    /**
     * Parameters come in a different order from the fields, and the two MutableIntStates, two
     * MutableStates and three lists share types, so mixing up same-typed arguments compiles but
     * hands submitJob the wrong holders.
     */
    public JobSubmitAction(MutableIntState storeK, MutableIntState storeP, MutableState stateH,
            MutableState stateN, SnapshotStateList refL, SnapshotStateList refM, SnapshotStateList refO,
            Context context, LocalJob job, NeighborsBackend backend,
            CoroutineScope clock) {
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
        // The four arguments are cast in a fixed order, and a wrong type at any position throws
        // ClassCastException before submitJob runs.
        String category = (String) raw;
        String title = (String) raw2;
        String description = (String) raw3;
        d_2 refresh = (d_2) raw4;
        LocalJob job = this.job;
        SnapshotStateList refO = this.refO;
        MutableIntState storeP = this.storeP;
        return MainActivityKt$MainShell$15.submitJob(job, this.clock, this.stateH,
                this.backend, this.context, this.storeK, this.refL, this.refM,
                this.stateN, refO, storeP, category, title, description, refresh);
    }
}
