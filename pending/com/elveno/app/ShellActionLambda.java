package com.elveno.app;

import N.b0_2;

import N.d0_2;

import V3.f_2;

import X.r_2;

import e4.u;

/**
 * A two-argument callback for the main shell. It captures all the shell state and passes it to one
 * of three MainShell handlers.
 */
public final class ShellActionLambda implements f_2 {
    // Selects which main shell action this lambda forwards to.
    public final int kind;
    public final r_2 stateFlow;
    public final u session;
    public final d0_2 onSave;
    public final NeighborsBackend backend;
    public final r_2 stateB;
    public final b0_2 validator;
    public final d0_2 onDelete;
    public final r_2 stateC;
    public final r_2 stateD;
    public final r_2 stateE;
    public final r_2 stateF;
    public final d0_2 onRetry;

    /**
     * This constructor always yields kind 0, the verification-status handler.
     */
    public ShellActionLambda(r_2 stateFlow, u session, d0_2 onSave, NeighborsBackend backend,
                      r_2 stateB, b0_2 validator, d0_2 onDelete,
                      r_2 stateC, r_2 stateD, r_2 stateE, r_2 stateF,
                      d0_2 onRetry) {
        this.kind = 0;
        this.stateFlow = stateFlow;
        this.session = session;
        this.onSave = onSave;
        this.backend = backend;
        this.stateB = stateB;
        this.validator = validator;
        this.onDelete = onDelete;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.onRetry = onRetry;
    }

    /**
     * The parameter order differs from the first constructor, but both fill the same fields.
     * Callers must follow this order exactly.
     */
    public ShellActionLambda(u session, NeighborsBackend backend, r_2 stateFlow, b0_2 validator,
                      d0_2 onSave, r_2 stateB, r_2 stateC, r_2 stateD,
                      r_2 stateE, r_2 stateF, d0_2 onDelete, d0_2 onRetry,
                      int kind) {
        this.kind = kind;
        this.session = session;
        this.backend = backend;
        this.stateFlow = stateFlow;
        this.validator = validator;
        this.onSave = onSave;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.onDelete = onDelete;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Case 0 hands stateFlow on first, while cases 1 and 2 start with session. Any kind other
        // than 0 or 1 saves an admin profile.
        switch (kind) {
            case 0: {
                // A null p1 throws NullPointerException when it is unboxed.
                int it = (Integer) p1;
                VerificationStatus it2 = (VerificationStatus) p2;
                r_2 p3 = stateF;
                d0_2 p4 = onRetry;
                return MainActivityKt$MainShell$15.onVerificationStatusChanged(stateFlow, session, onSave, backend, stateB, validator, onDelete, stateC, stateD, stateE, p3, p4, it, it2);
            }
            case 1: {
                BackendAdminUser it3 = (BackendAdminUser) p1;
                String it4 = (String) p2;
                // onDelete and onRetry go last here. Case 0 passes onDelete earlier in the list.
                d0_2 p6 = onDelete;
                d0_2 p5 = onRetry;
                return MainActivityKt$MainShell$15.updateAdminUser(session, backend, stateFlow, validator, onSave, stateB, stateC, stateD, stateE, stateF, p6, p5, it3, it4);
            }
            default: {
                String it5 = (String) p1;
                String it6 = (String) p2;
                d0_2 p6 = onDelete;
                d0_2 p5 = onRetry;
                return MainActivityKt$MainShell$15.saveAdminProfile(session, backend, stateFlow, validator, onSave, stateB, stateC, stateD, stateE, stateF, p6, p5, it5, it6);
            }
        }
    }
}
