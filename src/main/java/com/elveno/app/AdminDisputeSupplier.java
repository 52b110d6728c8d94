/*
 * Binds an event listener to one admin dispute and, when invoked, passes both to the release
 * helper for kind 0, the refund helper for kind 1 or the info helper for any other kind.
 */
package com.elveno.app;

import functions.EventListener;

public final class AdminDisputeSupplier implements functions.NoArgFunction {
    public final EventListener callback;
    public final BackendAdminDispute dispute;
    public final int kind;

    public AdminDisputeSupplier(EventListener callback, BackendAdminDispute backendAdminDispute, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dispute = backendAdminDispute;
    }

    @Override
    public final Object invoke() {
        // All three targets receive the same two values in the same order; only the helper
        // differs.
        switch (this.kind) {
            case 0:
                return MainActivityKt$AdminDashboardScreen$1$5$1$1.releaseAction$lambda$5(this.callback, this.dispute);
            case 1:
                return MainActivityKt$AdminDashboardScreen$1$5$1$1.refundAction$lambda$6(this.callback, this.dispute);
            default:
                return MainActivityKt$AdminDashboardScreen$1$5$1$1.infoAction$lambda$7(this.callback, this.dispute);
        }
    }
}
