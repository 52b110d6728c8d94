/*
 * Sizes and draws a painter inside a layout node. calculateConstraints narrows incoming
 * constraints, using the painter's own size when sizeToIntrinsics is set and that size is
 * specified, and rescales it with contentScale. Measuring and the four length-based overrides all
 * go through it. Drawing repeats the scaling against the real draw area, offsets by alignment,
 * draws the painter with alpha and colorFilter, then calls scope.c(). The public fields are read
 * on every call, so a change shows on the next measure or draw.
 */
package ui.modifier;

import D.P0_2;

import J3.B_2;
import J3.y_2;

import Z.p_2;

import g0.m_2;

import l2.i_2;

import w0.F_2;
import w0.H_2;
import w0.I;
import w0.P_2;
import w0.V_2;
import w0.j_2;

import y0.N_2;
import y0.o_2;
import y0.w_2;

public final class PainterDrawNode extends p_2 implements w_2, o_2 {
    public l0.b_2 painter;
    public boolean sizeToIntrinsics;
    public Z.d_2 alignment;
    public j_2 contentScale;
    public float alpha;
    public m_2 colorFilter;

    /**
     * A painter with one infinite dimension still counts, since only the unspecified marker is
     * excluded.
     */
    public final boolean hasIntrinsicSize() {
        return this.sizeToIntrinsics && painter.d() != 9205357640488583168L;
    }

    /**
     * Past the early return, it starts from the painter's finite width and height, falling back to
     * T0.a_2.j and T0.a_2.i of the constraints. It clamps them with v4.d_2.r and q and rescales
     * with contentScale when an intrinsic size exists.
     */
    public final long calculateConstraints(long constraints) {
        boolean bounded = T0.a_2.d(constraints) && T0.a_2.c(constraints);
        boolean fixed = T0.a_2.f(constraints) && T0.a_2.e(constraints);

        // By operator precedence, fixed constraints return early even when an intrinsic size
        // exists, while bounded ones return early only when it does not.
        if (!hasIntrinsicSize() && bounded || fixed) {
            return T0.a_2.a(constraints, T0.a_2.h(constraints), 0, T0.a_2.g(constraints), 0, 10);
        }

        long painterSize = painter.d();
        int width = isWidthFinite(painterSize) ? Math.round(f0.f_2.d(painterSize)) : T0.a_2.j(constraints);
        int height = isHeightFinite(painterSize) ? Math.round(f0.f_2.b(painterSize)) : T0.a_2.i(constraints);

        long size = X3.a_2.a(v4.d_2.r(constraints, width), v4.d_2.q(constraints, height));
        if (hasIntrinsicSize()) {
            long scaledSize = X3.a_2.a(isWidthFinite(painter.d()) ? f0.f_2.d(painter.d()) : f0.f_2.d(size), isHeightFinite(painter.d()) ? f0.f_2.b(painter.d()) : f0.f_2.b(size));
            // A zero width or height after clamping yields size 0, so contentScale is never asked
            // to fit into an empty box.
            if (f0.f_2.d(size) == 0.0F || f0.f_2.b(size) == 0.0F) {
                size = 0L;
            } else {
                size = V_2.h(scaledSize, contentScale.a(scaledSize, size));
            }
        }

        return T0.a_2.a(constraints, v4.d_2.r(constraints, Math.round(f0.f_2.d(size))), 0, v4.d_2.q(constraints, Math.round(f0.f_2.b(size))), 0, 10);
    }

    // 9205357640488583168L packs two NaN floats and marks an unspecified size.
    public static boolean isWidthFinite(long size) {
        return !f0.f_2.a(size, 9205357640488583168L) && (!Float.isInfinite(f0.f_2.d(size)) && !Float.isNaN(f0.f_2.d(size)));
    }

    public static boolean isHeightFinite(long size) {
        return !f0.f_2.a(size, 9205357640488583168L) && (!Float.isInfinite(f0.f_2.b(size)) && !Float.isNaN(f0.f_2.b(size)));
    }

    @Override
    public final int M(N_2 scope, F_2 measurable, int length) {
        // With an intrinsic size, this runs calculateConstraints on constraints built from length
        // alone and returns the larger of its T0.a_2.i value and the child's answer, e.g. 48
        // against 30 gives 48.
        if (this.hasIntrinsicSize()) {
            long constraints = calculateConstraints(v4.d_2.e(length, 0, 13));
            int intrinsic = measurable.d(length);

            return Math.max(T0.a_2.i(constraints), intrinsic);
        }

        return measurable.d(length);
    }

    @Override
    public final int Z(N_2 scope, F_2 measurable, int length) {
        if (this.hasIntrinsicSize()) {
            long constraints = calculateConstraints(v4.d_2.e(length, 0, 13));
            int intrinsic = measurable.X(length);

            return Math.max(T0.a_2.i(constraints), intrinsic);
        }

        return measurable.X(length);
    }

    @Override
    public final void c(y0.F_2 scope) {
        long painterSize = painter.d();
        i0.b_2 drawContext = scope.f;
        // A non-finite painter dimension falls back to the draw area's, e.g. a painter 100 wide
        // with NaN height on a 200×80 area starts as 100×80.
        long size = X3.a_2.a(isWidthFinite(painterSize) ? f0.f_2.d(painterSize) : f0.f_2.d(drawContext.b()), isHeightFinite(painterSize) ? f0.f_2.b(painterSize) : f0.f_2.b(drawContext.b()));

        if (!(f0.f_2.d(drawContext.b()) == 0.0F) && !(f0.f_2.b(drawContext.b()) == 0.0F)) {
            size = V_2.h(size, contentScale.a(size, drawContext.b()));
        } else {
            size = 0L;
        }

        long offset = alignment.a(B_2.c(Math.round(f0.f_2.d(size)), Math.round(f0.f_2.b(size))), B_2.c(Math.round(f0.f_2.d(drawContext.b())), Math.round(f0.f_2.b(drawContext.b()))), scope.getLayoutDirection());

        // dx comes from the high 32 bits of offset and dy from the low 32, e.g. (5L << 32) | 7
        // gives 5 and 7, and a low half of 0xFFFFFFFF gives dy -1.
        float dx = (float)(int)(offset >> 32);
        float dy = (float)(int)(offset & 4294967295L);

        ((i_2) drawContext.g.g).t(dx, dy);
        // The finally block repeats t with the negated offset, so the shift is undone even if
        // painter.c throws, and scope.c() then runs unshifted.
        try {
            painter.c(scope, size, alpha, colorFilter);
        } finally {
            ((i_2) drawContext.g.g).t(-dx, -dy);
        }

        scope.c();
    }

    @Override
    public final H_2 e(I scope, F_2 measurable, long constraints) {
        constraints = calculateConstraints(constraints);
        P_2 placeable = measurable.c(constraints);

        return scope.g0(placeable.f, placeable.g, y_2.f, new P0_2(placeable, 3));
    }

    @Override
    public final int l0(N_2 scope, F_2 measurable, int length) {
        if (this.hasIntrinsicSize()) {
            long constraints = calculateConstraints(v4.d_2.e(0, length, 7));
            int intrinsic = measurable.V(length);

            return Math.max(T0.a_2.j(constraints), intrinsic);
        }

        return measurable.V(length);
    }

    @Override
    public final boolean p0() {
        return false;
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }

    @Override
    public final int v(N_2 scope, F_2 measurable, int length) {
        if (this.hasIntrinsicSize()) {
            long constraints = calculateConstraints(v4.d_2.e(0, length, 7));
            int intrinsic = measurable.N(length);

            return Math.max(T0.a_2.j(constraints), intrinsic);
        }

        return measurable.N(length);
    }
}
