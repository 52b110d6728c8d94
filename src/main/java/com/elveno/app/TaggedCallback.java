/*
 * Wraps a d_2 and an int tag so that invoking it with a String forwards the tag, the value and the
 * wrapped d_2 to gpsLocationField.
 */
package com.elveno.app;

import V3.d_2;

public final class TaggedCallback implements d_2 {
    public final d_2 inner;
    public final int tag;

    public TaggedCallback(d_2 inner, int tag) {
        this.inner = inner;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object raw) {
        String value = (String) raw;
        d_2 inner = this.inner;
        return MainActivityKt.gpsLocationField(this.tag, value, inner);
    }
}
