/*
 * Pairs a callback with a BackendRegion and, when invoked, hands both to one of two selectRegion
 * functions. Kind 0 uses the GuestMarketplaceScreenKt one, and any other kind uses the
 * ProductionAuthScreenKt one.
 */
package com.elveno.app;

public final class RegionThunk implements V3.a_2 {

    // Selects which captured target handles the call.
    public final int kind;

    public final V3.d_2 callback;

    public final BackendRegion region;

    public RegionThunk(V3.d_2 callback, BackendRegion region, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.region = region;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GuestMarketplaceScreenKt$GuestHeader$1$2$4.selectRegion(this.callback, this.region);
            default:
                return ProductionAuthScreenKt$RegionSelector$1$4.selectRegion(this.callback, this.region);
        }
    }
}
