package com.elveno.app;

import N.b0_2;
import N.d0_2;

import V3.f_2;

import X.r_2;

import e4.u;

/**
 * The constructor fixes the mode. Mode 0 updates an offer from an Integer id and a String status.
 * Mode 1 handles a region change from a BackendRegion and a Boolean deleted flag.
 */
public final class RegionSessionAction implements f_2 {
    public final int mode;
    public final u clock;
    public final NeighborsBackend backend;
    public final d0_2 stateI;
    public final d0_2 stateJ;
    public final r_2 refK;
    public final b0_2 storeL;
    /**
     * An r_2 in mode 0 and a d0_2 in mode 1. invoke casts it to match.
     */
    public final Object refM;

    public RegionSessionAction(r_2 refK, u clock, d0_2 stateI,
            NeighborsBackend backend, d0_2 stateJ, r_2 refM, b0_2 storeL) {
        this.mode = 0;
        this.refK = refK;
        this.clock = clock;
        this.stateI = stateI;
        this.backend = backend;
        this.stateJ = stateJ;
        this.refM = refM;
        this.storeL = storeL;
    }

    public RegionSessionAction(u clock, NeighborsBackend backend,
            d0_2 stateI, d0_2 stateJ, r_2 refK, b0_2 storeL,
            d0_2 refM) {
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
                // A null raw throws NullPointerException on unboxing.
                int offerId = (Integer) raw;
                String status = (String) raw2;
                r_2 refM = (r_2) this.refM;
                b0_2 storeL = this.storeL;
                return MainActivityKt$MainShell$15.updateOfferStatus(this.refK, this.clock,
                        this.stateI, this.backend, this.stateJ, refM, storeL, offerId, status);
            }
            default: {
                BackendRegion region = (BackendRegion) raw;
                // A null raw2 throws NullPointerException on unboxing.
                boolean deleted = (Boolean) raw2;
                b0_2 storeL = this.storeL;
                d0_2 refM = (d0_2) this.refM;
                return MainActivityKt$MainShell$15.onRegionChanged(this.clock, this.backend,
                        this.stateI, this.stateJ, this.refK, storeL, refM, region,
                        deleted);
            }
        }
    }
}
