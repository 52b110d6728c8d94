package com.elveno.app;

import N.m_2;

import V3.f_2;

public final class GuestMarketplaceRenderer implements f_2 {
    public final int variant;
    public final m0.f_2 context;
    public final String label;
    public final Z.q_2 style;
    public final int size;

    public GuestMarketplaceRenderer(m0.f_2 context, String str, Z.q_2 style, int size, int variant) {
        this.variant = variant;
        this.context = context;
        this.label = str;
        this.style = style;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composer, Object pressed) {
        // Variant 0 draws the icon label, and any other value draws the highlight. Both take the
        // same context, label, style and size. The second argument must be a non-null Integer, or
        // the cast or the unboxing throws.
        switch (this.variant) {
            case 0 -> {
                m_2 composer2 = (m_2) composer;
                Z.q_2 style = this.style;
                int size = this.size;
                return GuestMarketplaceScreenKt.guestIconLabel(this.context, this.label, style, size, composer2, ((Integer) pressed).intValue());
            }
            default -> {
                m_2 composer3 = (m_2) composer;
                Z.q_2 style = this.style;
                int size = this.size;
                return GuestMarketplaceScreenKt.guestIconHighlight(this.context, this.label, style, size, composer3, ((Integer) pressed).intValue());
            }
        }
    }
}
