/*
 * Receives a String and two Double values and forwards them, after three captured MutableState
 * holders, to one of five onAddressResolved handlers chosen by kind. Every branch repeats the same
 * casts, so each kind needs a String or null first and two non-null Doubles; a null in either
 * Double position throws NullPointerException on unboxing. The handler's result is returned
 * unchanged.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.g_2;

public final class StringDoubleDoubleDispatch implements g_2 {

    // Selects which captured target handles the call.
    public final int kind;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    /**
     * The three states reach every handler in the same order, so swapping them here swaps which
     * state each handler receives in each position.
     */
    public StringDoubleDoubleDispatch(MutableState firstState, MutableState secondState, MutableState thirdState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 to 3 are matched exactly; kind 4 and any other value go to the
        // WorkerProfileEditorScreen handler.
        switch (this.kind) {
            case 0: {
                String address = (String) obj;
                // Each Double is unboxed to a primitive before the call, so a Double of 52.5
                // arrives as 52.5.
                double dDoubleValue = (Double) obj2;
                double dDoubleValue2 = (Double) obj3;
                return MainActivityKt$CustomerWorkerProfileScreen$1$10.onAddressResolved(this.firstState, this.secondState, this.thirdState, address, dDoubleValue, dDoubleValue2);
            }
            case 1: {
                String address2 = (String) obj;
                double dDoubleValue3 = (Double) obj2;
                double dDoubleValue4 = (Double) obj3;
                return MainActivityKt$OnboardingScreen$6$1$2$3.onAddressResolved(this.firstState, this.secondState, this.thirdState, address2, dDoubleValue3, dDoubleValue4);
            }
            case 2: {
                String address3 = (String) obj;
                double dDoubleValue5 = (Double) obj2;
                double dDoubleValue6 = (Double) obj3;
                return MainActivityKt$OnboardingScreen$6$1$2$6.onAddressResolved(this.firstState, this.secondState, this.thirdState, address3, dDoubleValue5, dDoubleValue6);
            }
            case 3: {
                String address4 = (String) obj;
                double dDoubleValue7 = (Double) obj2;
                double dDoubleValue8 = (Double) obj3;
                return MainActivityKt$PostJobScreen$1$1.onAddressResolved(this.firstState, this.secondState, this.thirdState, address4, dDoubleValue7, dDoubleValue8);
            }
            default: {
                String address5 = (String) obj;
                double dDoubleValue9 = (Double) obj2;
                double dDoubleValue10 = (Double) obj3;
                return MainActivityKt$WorkerProfileEditorScreen$1$4.onAddressResolved(this.firstState, this.secondState, this.thirdState, address5, dDoubleValue9, dDoubleValue10);
            }
        }
    }
}
