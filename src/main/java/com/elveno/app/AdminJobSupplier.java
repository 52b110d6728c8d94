/*
 * Binds an event listener to one admin job and, when invoked, forwards both to an approve helper
 * for kind 0, a reject helper for kind 1 or an advance helper for any other kind.
 */
package com.elveno.app;

import functions.EventListener;

public final class AdminJobSupplier implements functions.NoArgFunction {
    public final EventListener callback;
    public final BackendAdminJob job;
    public final int kind;

    public AdminJobSupplier(EventListener callback, BackendAdminJob backendAdminJob, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.job = backendAdminJob;
    }

    @Override
    public final Object invoke() {
        // Any value other than 0 and 1, including negatives, takes the advance branch.
        switch (this.kind) {
            case 0:
                return MainActivityKt$AdminDashboardScreen$1$4$1$1.approveLabel$lambda$9(this.callback, this.job);
            case 1:
                return MainActivityKt$AdminDashboardScreen$1$4$1$1.rejectAction$lambda$10(this.callback, this.job);
            default:
                return MainActivityKt$AdminDashboardScreen$1$4$1$1.advanceAction$lambda$11(this.callback, this.job);
        }
    }
}
