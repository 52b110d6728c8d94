/*
 * Adapts a three-argument item callback carrying a String and two Doubles. Kind 0 passes them with
 * a captured MutableState to the profile location handler, and any other kind forwards them
 * through a captured one-argument callback.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import functions.ItemContentFunction;

public final class TripleArgFunction implements ItemContentFunction {
    public final Object captured;
    public final int kind;

    public TripleArgFunction(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The Double arguments are unboxed, so a null in either position throws before the
                // target runs.
                String str = (String) obj;
                double doubleValue = ((Double) obj2).doubleValue();
                double doubleValue2 = ((Double) obj3).doubleValue();
                return MainActivityKt$ProfileDetailScreen$2$1.onLocationSelected((MutableState) this.captured, str, doubleValue, doubleValue2);
            default:
                String str2 = (String) obj;
                double doubleValue3 = ((Double) obj2).doubleValue();
                double doubleValue4 = ((Double) obj3).doubleValue();
                return MainActivityKt.forwardLocation((functions.UnaryFunction) this.captured, str2, doubleValue3, doubleValue4);
        }
    }
}
