/*
 * Wraps a SessionTokenState read as a no-argument action. Kind 0 returns sessionTokenText, and
 * every other kind returns sessionTokenLabel for the same state.
 */
package com.elveno.app;

public final class SessionTokenInvoker implements V3.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final SessionTokenState state;

    public SessionTokenInvoker(SessionTokenState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return MainActivityKt.sessionTokenText(state);
            }
            default: {
                return MainActivityKt.sessionTokenLabel(state);
            }
        }
    }
}
