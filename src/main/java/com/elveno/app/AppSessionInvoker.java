/*
 * Turns one of three AppSession reads into a no-argument action. Kind 0 calls appSessionAction,
 * kind 1 calls mainShellSessionAction, and any other kind, negative ones included, reads the
 * access token.
 */
package com.elveno.app;

public final class AppSessionInvoker implements V3.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final AppSession session;

    public AppSessionInvoker(AppSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return MainActivityKt.appSessionAction(session);
            }
            case 1: {
                return MainActivityKt.mainShellSessionAction(session);
            }
            default: {
                return MainActivityKt.readAccessToken(session);
            }
        }
    }
}
