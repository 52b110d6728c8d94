/*
 * Handles two two-argument actions on a shared scope, backend and state. With an Integer offer id
 * and a status String it calls updateOfferStatus in mode 0, and with a BackendRegion and a Boolean
 * it calls onRegionChanged in mode 1. The constructor used sets the mode and stores refM as a
 * SnapshotStateList or a MutableState to match.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import V3.f_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlinx.coroutines.CoroutineScope;

public final class RegionSessionAction implements f_2 {
    public final int mode;
    public final CoroutineScope clock;
    public final NeighborsBackend backend;
    public final MutableState stateI;
    public final MutableState stateJ;
    public final SnapshotStateList refK;
    public final MutableIntState storeL;
    /**
     * Object because mode 0 stores a SnapshotStateList and mode 1 a MutableState, and invoke casts
     * it back according to the mode.
     */
    public final Object refM;

    public RegionSessionAction(SnapshotStateList refK, CoroutineScope clock, MutableState stateI,
            NeighborsBackend backend, MutableState stateJ, SnapshotStateList refM, MutableIntState storeL) {
        this.mode = 0;
        this.refK = refK;
        this.clock = clock;
        this.stateI = stateI;
        this.backend = backend;
        this.stateJ = stateJ;
        this.refM = refM;
        this.storeL = storeL;
    }

    public RegionSessionAction(CoroutineScope clock, NeighborsBackend backend,
            MutableState stateI, MutableState stateJ, SnapshotStateList refK, MutableIntState storeL,
            MutableState refM) {
        this.mode = 1;
        this.clock = clock;
        this.backend = backend;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.refK = refK;
        this.storeL = storeL;
        this.refM = refM;
    }

    @Override
    public final Object invoke(Object raw, Object raw2) {
        switch (mode) {
            case 0: {
                // The offer id is unboxed here, so a null id throws NullPointerException before
                // updateOfferStatus runs.
                int offerId = (Integer) raw;
                String status = (String) raw2;
                SnapshotStateList refM = (SnapshotStateList) this.refM;
                MutableIntState storeL = this.storeL;
                return MainActivityKt$MainShell$15.updateOfferStatus(this.refK, this.clock,
                        this.stateI, this.backend, this.stateJ, refM, storeL, offerId, status);
            }
            // Any mode other than 0 lands here, and only the second constructor sets a nonzero
            // mode.
            default: {
                BackendRegion region = (BackendRegion) raw;
                // Unboxing makes a null flag throw NullPointerException rather than reach
                // onRegionChanged.
                boolean deleted = (Boolean) raw2;
                MutableIntState storeL = this.storeL;
                MutableState refM = (MutableState) this.refM;
                return MainActivityKt$MainShell$15.onRegionChanged(this.clock, this.backend,
                        this.stateI, this.stateJ, this.refK, storeL, refM, region,
                        deleted);
            }
        }
    }
}
