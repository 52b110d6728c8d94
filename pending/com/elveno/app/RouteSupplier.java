/*
 * Defers one of five routing and authentication calls, each taking eight captured values. The
 * coroutine scope, the backend and three MutableState fields are typed and used by every kind,
 * while three Object fields hold values whose type depends on the kind. Each constructor fixes its
 * own kind, so the casts in invoke line up with the layout that constructor wrote. Each case then
 * reorders the fields into its target's parameter list.
 */
package com.elveno.app;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import auth.AuthFlowState;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/** The untyped captured values differ in type per kind; each case casts them back. */
public final class RouteSupplier implements functions.NoArgFunction {
    /**
     * Per-kind slots: firstValue, for example, is a MutableState in kind 0, a LocalJob in kind 1,
     * a State in kind 2, a MutableState in kind 3 and an AuthFlowState in kind 4.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final CoroutineScope scope;
    public final NeighborsBackend backend;
    public final Object thirdValue;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    /**
     * Written only by the constructors, each of which sets one fixed value from 0 to 4.
     */
    public final int kind;

    /**
     * Kind 0: the community post goes in thirdValue, the snapshot list in secondValue and the
     * fourth MutableState in firstValue, matching the casts in case 0.
     */
    public RouteSupplier(CoroutineScope coroutineScope, MutableState mutableState, NeighborsBackend backend, BackendCommunityPost backendCommunityPost, SnapshotStateList savedState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.backend = backend;
        this.thirdValue = backendCommunityPost;
        this.secondValue = savedState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.firstValue = mutableState4;
    }

    @Override
    public final Object invoke() {
        // Kind 4 is the default branch, so any value other than 0 to 3 would reach the
        // AuthFlowState cast; only the last constructor produces kind 4.
        switch (this.kind) {
            case 0:
                SnapshotStateList savedState = (SnapshotStateList) this.secondValue;
                MutableState mutableState = this.secondState;
                return CommunityScreenKt$CommunityRoute$12$3.invoke$lambda$19(this.scope, this.firstState, this.backend, (BackendCommunityPost) this.thirdValue, savedState, mutableState, this.thirdState, (MutableState) this.firstValue);
            case 1:
                LocalJob localJob = (LocalJob) this.firstValue;
                NeighborsBackend backend = this.backend;
                SnapshotStateList savedState2 = (SnapshotStateList) this.secondValue;
                // Kind 1 uses both list slots: secondValue and thirdValue are each cast to
                // SnapshotStateList and passed as the sixth and eighth arguments.
                return MainActivityKt$MainShell$15.m217IndexFlowScreenRouter$lambda$50$lambda$48$lambda$44(localJob, this.scope, this.firstState, this.secondState, backend, savedState2, this.thirdState, (SnapshotStateList) this.thirdValue);
            case 2:
                SnapshotStateList savedState3 = (SnapshotStateList) this.thirdValue;
                MutableState mutableState2 = this.firstState;
                // Kind 2 reads its State from firstValue and passes it first, ahead of the scope
                // and backend.
                return MainActivityKt$MainShell$15.m217IndexFlowScreenRouter$lambda$50$lambda$48$lambda$11((State) this.firstValue, (SnapshotStateList) this.secondValue, this.scope, this.backend, savedState3, mutableState2, this.secondState, this.thirdState);
            case 3:
                MutableState mutableState3 = this.thirdState;
                CoroutineScope coroutineScope = this.scope;
                // Kinds 3 and 4 both keep the CredentialAuthClient in thirdValue and the callback
                // in secondValue, but they call different helpers, with the backend in third
                // position here and first in kind 4.
                return ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.invoke$lambda$7(this.firstState, this.secondState, this.backend, (CredentialAuthClient) this.thirdValue, mutableState3, coroutineScope, (MutableState) this.firstValue, (functions.UnaryFunction) this.secondValue);
            default:
                AuthFlowState authFlowState = (AuthFlowState) this.firstValue;
                CoroutineScope coroutineScope2 = this.scope;
                MutableState mutableState4 = this.secondState;
                return ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.invoke$lambda$6(this.backend, authFlowState, this.firstState, (CredentialAuthClient) this.thirdValue, coroutineScope2, mutableState4, this.thirdState, (functions.UnaryFunction) this.secondValue);
        }
    }

    /**
     * Kind 3: the fourth MutableState is stored in firstValue and the callback in secondValue.
     */
    public RouteSupplier(MutableState mutableState, MutableState mutableState2, NeighborsBackend backend, CredentialAuthClient credentialAuthClient, MutableState mutableState3, CoroutineScope coroutineScope, MutableState mutableState4, functions.UnaryFunction callback) {
        this.kind = 3;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.backend = backend;
        this.thirdValue = credentialAuthClient;
        this.thirdState = mutableState3;
        this.scope = coroutineScope;
        this.firstValue = mutableState4;
        this.secondValue = callback;
    }

    /**
     * Kind 1: the job goes in firstValue, the first list in secondValue and the second list in
     * thirdValue.
     */
    public RouteSupplier(LocalJob localJob, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, NeighborsBackend backend, SnapshotStateList savedState, MutableState mutableState3, SnapshotStateList savedState2) {
        this.kind = 1;
        this.firstValue = localJob;
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.backend = backend;
        this.secondValue = savedState;
        this.thirdState = mutableState3;
        this.thirdValue = savedState2;
    }

    public RouteSupplier(State snapshotValue, SnapshotStateList savedState, CoroutineScope coroutineScope, NeighborsBackend backend, SnapshotStateList savedState2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 2;
        this.firstValue = snapshotValue;
        this.secondValue = savedState;
        this.scope = coroutineScope;
        this.backend = backend;
        this.thirdValue = savedState2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    /**
     * Kind 4: the AuthFlowState goes in firstValue, which only the default case casts to that
     * type.
     */
    public RouteSupplier(NeighborsBackend backend, AuthFlowState authFlowState, MutableState mutableState, CredentialAuthClient credentialAuthClient, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3, functions.UnaryFunction callback) {
        this.kind = 4;
        this.backend = backend;
        this.firstValue = authFlowState;
        this.firstState = mutableState;
        this.thirdValue = credentialAuthClient;
        this.scope = coroutineScope;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.secondValue = callback;
    }
}
