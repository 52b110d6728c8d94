package com.elveno.app;

import N.m_2;

import V3.f_2;

/**
 * One holder for three metric tiles that take the same argument list. Variant picks which tile is
 * drawn.
 */
public final class ActivityContentRenderer implements f_2 {
    public final int variant;
    public final m0.f_2 context;
    public final String title;
    public final String subtitle;
    public final long timestamp;
    public final Z.q_2 style;
    public final int firstSize;
    public final int secondSize;

    public ActivityContentRenderer(m0.f_2 context, String str, String str2, long timestamp, Z.q_2 style, int firstSize, int secondSize, int variant) {
        this.variant = variant;
        this.context = context;
        this.title = str;
        this.subtitle = str2;
        this.timestamp = timestamp;
        this.style = style;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
    }

    @Override
    public final Object invoke(Object composer, Object pressed) {
        // Variant 0 draws telemetryStatTile, 1 draws workerTrustMetric, and any other value draws
        // workerStorefrontMetric. Each receives the stored values in constructor order, then the
        // composer and the unboxed second argument. That argument must be a non-null Integer, or
        // the cast or the unboxing throws.
        switch (this.variant) {
            case 0 -> {
                m_2 composer2 = (m_2) composer;
                int firstSize = this.firstSize;
                int secondSize = this.secondSize;
                return MainActivityKt.telemetryStatTile(this.context, this.title, this.subtitle, this.timestamp, this.style, firstSize, secondSize, composer2, ((Integer) pressed).intValue());
            }
            case 1 -> {
                m_2 composer3 = (m_2) composer;
                int firstSize = this.firstSize;
                int secondSize = this.secondSize;
                return MainActivityKt.workerTrustMetric(this.context, this.title, this.subtitle, this.timestamp, this.style, firstSize, secondSize, composer3, ((Integer) pressed).intValue());
            }
            default -> {
                m_2 composer4 = (m_2) composer;
                int firstSize = this.firstSize;
                int secondSize = this.secondSize;
                return MainActivityKt.workerStorefrontMetric(this.context, this.title, this.subtitle, this.timestamp, this.style, firstSize, secondSize, composer4, ((Integer) pressed).intValue());
            }
        }
    }
}
