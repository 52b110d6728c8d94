package com.elveno.app;

import N.d0_2;

import V3.a_2;

/**
 * A no-argument action over three states. Modes 0, 1 and 2 call the toggle, refresh and clear
 * helpers. Any other mode calls MainActivityKt.resetStateGroup. All four receive the states in the
 * same order.
 */
public final class DataTripleSupplier implements a_2 {
    public final int mode;
    public final d0_2 stateA;
    public final d0_2 stateB;
    public final d0_2 stateC;

    public DataTripleSupplier(d0_2 stateA, d0_2 stateB, d0_2 stateC,
            int mode) {
        this.mode = mode;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return MainActivityKt$MainShell$15.toggleStateGroup(this.stateA, this.stateB, this.stateC);
            case 1:
                return MainActivityKt$MainShell$15.refreshStateGroup(this.stateA, this.stateB, this.stateC);
            case 2:
                return MainActivityKt$MainShell$15.clearStateGroup(this.stateA, this.stateB, this.stateC);
            default:
                return MainActivityKt.resetStateGroup(this.stateA, this.stateB, this.stateC);
        }
    }
}
