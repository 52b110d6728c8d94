/*
 * Holds the main shell's shared state and routes a two-argument call to one of three
 * MainActivityKt$MainShell$15 handlers. onVerificationStatusChanged (kind 0) takes an int and a
 * VerificationStatus. updateAdminUser (kind 1) takes a BackendAdminUser and a String.
 * saveAdminProfile (any other kind) takes two Strings. The twelve state fields are final and
 * typed, so only p1 and p2 need casts. The first constructor fixes kind 0, and the second takes
 * kind from its last argument.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.MutableState;

import V3.f_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlinx.coroutines.CoroutineScope;

public final class ShellActionLambda implements f_2 {
    // Selects which main shell action this lambda forwards to.
    public final int kind;
    public final SnapshotStateList stateFlow;
    public final CoroutineScope session;
    public final MutableState onSave;
    public final NeighborsBackend backend;
    public final SnapshotStateList stateB;
    public final MutableIntState validator;
    public final MutableState onDelete;
    public final SnapshotStateList stateC;
    public final SnapshotStateList stateD;
    public final SnapshotStateList stateE;
    public final SnapshotStateList stateF;
    public final MutableState onRetry;

    /**
     * The parameter order here matches the argument order of onVerificationStatusChanged, which
     * starts with the stateFlow list and then the scope.
     */
    public ShellActionLambda(SnapshotStateList stateFlow, CoroutineScope session, MutableState onSave, NeighborsBackend backend,
                      SnapshotStateList stateB, MutableIntState validator, MutableState onDelete,
                      SnapshotStateList stateC, SnapshotStateList stateD, SnapshotStateList stateE, SnapshotStateList stateF,
                      MutableState onRetry) {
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
     * This order, with the scope and backend first and onDelete before onRetry, is the order that
     * updateAdminUser and saveAdminProfile take. This constructor therefore serves kind 1 and the
     * default case.
     */
    public ShellActionLambda(CoroutineScope session, NeighborsBackend backend, SnapshotStateList stateFlow, MutableIntState validator,
                      MutableState onSave, SnapshotStateList stateB, SnapshotStateList stateC, SnapshotStateList stateD,
                      SnapshotStateList stateE, SnapshotStateList stateF, MutableState onDelete, MutableState onRetry,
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
        switch (kind) {
            case 0: {
                // p1 must be a non-null Integer, because a null fails on unboxing with
                // NullPointerException.
                int it = (Integer) p1;
                VerificationStatus it2 = (VerificationStatus) p2;
                SnapshotStateList p3 = stateF;
                MutableState p4 = onRetry;
                // The twelve fields go out in the first constructor's order, and the int and the
                // VerificationStatus are appended last.
                return MainActivityKt$MainShell$15.onVerificationStatusChanged(stateFlow, session, onSave, backend, stateB, validator, onDelete, stateC, stateD, stateE, p3, p4, it, it2);
            }
            case 1: {
                BackendAdminUser it3 = (BackendAdminUser) p1;
                String it4 = (String) p2;
                MutableState p6 = onDelete;
                MutableState p5 = onRetry;
                return MainActivityKt$MainShell$15.updateAdminUser(session, backend, stateFlow, validator, onSave, stateB, stateC, stateD, stateE, stateF, p6, p5, it3, it4);
            }
            // Any kind other than 0 or 1 lands here. For example, a caller passing 2 to the second
            // constructor gets saveAdminProfile.
            default: {
                String it5 = (String) p1;
                String it6 = (String) p2;
                MutableState p6 = onDelete;
                MutableState p5 = onRetry;
                return MainActivityKt$MainShell$15.saveAdminProfile(session, backend, stateFlow, validator, onSave, stateB, stateC, stateD, stateE, stateF, p6, p5, it5, it6);
            }
        }
    }
}
