/*
 * Drives three job queries that each take three arguments. Mode 0 filters by query, status and
 * urgency, mode 1 updates a job location from latitude, longitude and address, and mode 2 searches
 * nearby jobs by query and coordinates. Each constructor sets its mode and stores the scope,
 * backend, state holders and lists its handler needs. invoke casts the loosely typed fields back
 * by mode and forwards everything, plus the three arguments, to the matching MainShell handler, so
 * arguments of the wrong type fail at the casts.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import V3.g_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class JobsQueryAction implements g_2 {
    public final int mode;
    // Holds a LocalJob or a state depending on the mode; refN, refO hold refs, a Context or a state likewise.
    public final Object job;
    public final CoroutineScope clock;
    public final MutableState stateI;
    public final NeighborsBackend backend;
    public final SnapshotStateList refK;
    public final MutableState stateL;
    /**
     * Declared as MutableState but holds a MutableIntState in modes 0 and 1, where invoke casts it
     * down; mode 2 uses it as a plain MutableState.
     */
    public final MutableState stateM;
    public final Object refN;
    public final Object refO;
    /**
     * Like stateM, it holds a MutableIntState in modes 0 and 1 and a MutableState in mode 2.
     */
    public final MutableState stateP;

    public JobsQueryAction(LocalJob job, CoroutineScope clock, MutableState stateI,
            NeighborsBackend backend, MutableState stateL, SnapshotStateList refK,
            MutableIntState stateM, MutableIntState stateP, SnapshotStateList refN, SnapshotStateList refO) {
        this.mode = 0;
        this.job = job;
        this.clock = clock;
        this.stateI = stateI;
        this.backend = backend;
        this.stateL = stateL;
        this.refK = refK;
        this.stateM = stateM;
        this.stateP = stateP;
        this.refN = refN;
        this.refO = refO;
    }

    /**
     * Mode 1 overload: it takes the same types as mode 0 in a different order, so the constructor
     * used, not the types, decides between filtering and location updates.
     */
    public JobsQueryAction(LocalJob job, CoroutineScope clock, MutableState stateI,
            NeighborsBackend backend, SnapshotStateList refK, MutableState stateL,
            MutableIntState stateM, SnapshotStateList refN, SnapshotStateList refO, MutableIntState stateP) {
        this.mode = 1;
        this.job = job;
        this.clock = clock;
        this.stateI = stateI;
        this.backend = backend;
        this.refK = refK;
        this.stateL = stateL;
        this.stateM = stateM;
        this.refN = refN;
        this.refO = refO;
        this.stateP = stateP;
    }

    /**
     * Mode 2 overload: the Context is kept in refN, and job and refO hold MutableStates instead of
     * a LocalJob and a list.
     */
    public JobsQueryAction(MutableState stateI, MutableState stateL, MutableState job,
            Context context, CoroutineScope clock, MutableState refO,
            MutableState stateM, NeighborsBackend backend, SnapshotStateList refK,
            MutableState stateP) {
        this.mode = 2;
        this.stateI = stateI;
        this.stateL = stateL;
        this.job = job;
        this.refN = context;
        this.clock = clock;
        this.refO = refO;
        this.stateM = stateM;
        this.backend = backend;
        this.refK = refK;
        this.stateP = stateP;
    }

    @Override
    public final Object invoke(Object raw, Object raw2, Object raw3) {
        switch (mode) {
            case 0: {
                String query = (String) raw;
                String status = (String) raw2;
                String urg = (String) raw3;
                LocalJob job = (LocalJob) this.job;
                SnapshotStateList refN = (SnapshotStateList) this.refN;
                SnapshotStateList refO = (SnapshotStateList) this.refO;
                return MainActivityKt$MainShell$15.applyJobFilters(job, this.clock, this.stateI,
                        this.backend, this.stateL, this.refK, (MutableIntState) this.stateM,
                        (MutableIntState) this.stateP, refN, refO, query, status, urg);
            }
            case 1: {
                // Coordinates arrive boxed, and a null passes the cast and is forwarded unchanged.
                Double lat = (Double) raw;
                Double lng = (Double) raw2;
                String address = (String) raw3;
                LocalJob job = (LocalJob) this.job;
                SnapshotStateList refO = (SnapshotStateList) this.refO;
                MutableIntState stateP = (MutableIntState) this.stateP;
                return MainActivityKt$MainShell$15.updateJobLocation(job, this.clock, this.stateI, this.backend,
                        this.refK, this.stateL, (MutableIntState) this.stateM,
                        (SnapshotStateList) this.refN, refO, stateP, lat, lng, address);
            }
            // Reached for mode 2, the only other value any constructor sets.
            default: {
                String query = (String) raw;
                Double lat = (Double) raw2;
                Double lng = (Double) raw3;
                SnapshotStateList refK = this.refK;
                MutableState stateP = this.stateP;
                return MainActivityKt$MainShell$15.searchNearbyJobs(this.stateI, this.stateL,
                        (MutableState) this.job, (Context) this.refN, this.clock,
                        (MutableState) this.refO, this.stateM,
                        this.backend, refK, stateP, query, lat, lng);
            }
        }
    }
}
