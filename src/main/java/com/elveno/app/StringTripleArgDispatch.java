/*
 * Takes one String argument and forwards it, after three captured MutableState holders, to one of
 * six onAddressChanged handlers chosen by kind. The String cast runs once before the switch, so a
 * non-String argument fails before any handler runs, while null passes. Every handler class here
 * except MainShell$15 also receives onAddressResolved calls from StringDoubleDoubleDispatch.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

public final class StringTripleArgDispatch implements V3.d_2 {

    // Selects which captured target handles the call.
    public final int kind;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public StringTripleArgDispatch(MutableState firstState, MutableState secondState, MutableState thirdState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object obj) {
        String address = (String) obj;
        // Kind numbers differ from StringDoubleDoubleDispatch. Here kind 1 is MainShell$15, so
        // kinds 2 to 5 here reach the classes that are kinds 1 to 4 there.
        switch (this.kind) {
            case 0:
                return MainActivityKt$CustomerWorkerProfileScreen$1$10.onAddressChanged(this.firstState, this.secondState, this.thirdState, address);
            case 1:
                return MainActivityKt$MainShell$15.onAddressChanged(this.firstState, this.secondState, this.thirdState, address);
            case 2:
                return MainActivityKt$OnboardingScreen$6$1$2$3.onAddressChanged(this.firstState, this.secondState, this.thirdState, address);
            case 3:
                return MainActivityKt$OnboardingScreen$6$1$2$6.onAddressChanged(this.firstState, this.secondState, this.thirdState, address);
            case 4:
                return MainActivityKt$PostJobScreen$1$1.onAddressChanged(this.firstState, this.secondState, this.thirdState, address);
            // Kind 5 and any unlisted value route here.
            default:
                return MainActivityKt$WorkerProfileEditorScreen$1$4.onAddressChanged(this.firstState, this.secondState, this.thirdState, address);
        }
    }
}
