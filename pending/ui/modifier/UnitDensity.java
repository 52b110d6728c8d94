/*
 * Fixed a_2 implementation shared through INSTANCE: a() always returns the same 1×1 T0.c_2, b()
 * returns the unspecified-size marker, and the layout direction is always Ltr.
 */
package ui.modifier;

import T0.k_2;

import ui.modifier.a_2;

public final class UnitDensity implements a_2 {
    public static final UnitDensity INSTANCE = new UnitDensity();
    public static final T0.c_2 unitSize = new T0.c_2(1.0f, 1.0f);

    @Override
    public final T0.b_2 a() {
        return unitSize;
    }

    // Both packed floats are NaN: the size is unspecified.
    @Override
    public final long b() {
        return 9205357640488583168L;
    }

    @Override
    public final k_2 getLayoutDirection() {
        return k_2.Ltr;
    }
}
