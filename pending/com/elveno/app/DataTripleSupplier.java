/*
 * Stores three MutableState holders and, on the no-argument invoke, passes all three in the same
 * order to one of four group operations chosen by mode. Mode 0 toggles, 1 refreshes, 2 clears, and
 * any other value calls MainActivityKt's reset.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.a_2;

public final class DataTripleSupplier implements a_2 {
    public final int mode;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    /**
     * mode is the last parameter, and every value above 2, as well as any negative value, reaches
     * the reset branch.
     */
    public DataTripleSupplier(MutableState stateA, MutableState stateB, MutableState stateC,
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
