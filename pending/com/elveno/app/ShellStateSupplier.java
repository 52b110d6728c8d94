/*
 * Defers one of five calls that each need ten captured values plus one argument supplied at invoke
 * time. The argument's type depends on kind: a LazyListScope for kinds 0 and 4, a boxed Integer
 * for kind 1, a BackendRegion for kind 2 and a String for kind 3. Each case casts both that
 * argument and the ten Object slots back before calling. Two constructors fix kinds 0 and 4, while
 * the general constructor takes the kind and serves kinds 1 to 3.
 */
package com.elveno.app;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.elveno.core.security.SecureSessionStore;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableIntState;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/** The captured values differ in type per kind; each case casts them back. */
public final class ShellStateSupplier implements functions.UnaryFunction {
    /**
     * Untyped slots; their types for each kind are fixed only by the constructor that filled them
     * and the casts in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final int kind;

    /**
     * Kind 4: arguments go into the slots in order, and the default case reads them back in the
     * same order, with the MutableIntState in sixth.
     */
    public ShellStateSupplier(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableIntState indexSource, NeighborsBackend backend, MutableState mutableState6, MutableState mutableState7, functions.UnaryFunction callback) {
        this.kind = 4;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
        this.fifth = mutableState5;
        this.sixth = indexSource;
        this.seventh = backend;
        this.eighth = mutableState6;
        this.ninth = mutableState7;
        this.tenth = callback;
    }

    /**
     * The parameter list takes tenth before ninth, and cases 1 to 3 also pass tenth before ninth,
     * so each target sees them in this constructor's order. The seventh slot is declared a
     * MutableState, which is what all three of those cases cast it to.
     */
    public ShellStateSupplier(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, MutableState seventh, Object eighth, SnapshotStateList tenth, Object ninth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.tenth = tenth;
        this.ninth = ninth;
    }

    /**
     * Kind 0: parameters arrive as first, third, second, fifth to eighth, tenth, ninth, fourth,
     * and case 0 passes them on in that same order, so callers supply them exactly as its target
     * expects.
     */
    public ShellStateSupplier(ArrayList first, List third, ArrayList second, LocalUser fifth, functions.NoArgFunction sixth, functions.NoArgFunction seventh, functions.NoArgFunction eighth, functions.UnaryFunction tenth, functions.UnaryFunction ninth, List fourth) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.tenth = tenth;
        this.ninth = ninth;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MainActivityKt.ActivityCenterContent$lambda$3((ArrayList) this.first, (List) this.third, (ArrayList) this.second, (LocalUser) this.fifth, (functions.NoArgFunction) this.sixth, (functions.NoArgFunction) this.seventh, (functions.NoArgFunction) this.eighth, (functions.UnaryFunction) this.tenth, (functions.UnaryFunction) this.ninth, (List) this.fourth, (LazyListScope) obj);
            case 1:
                // Unboxes the argument, so a null or non-Integer value throws before the target
                // runs.
                return MainActivityKt$MainShell$15.IndexFlowScreenRouter$lambda$50((LocalJob) this.first, (SnapshotStateList) this.second, (CoroutineScope) this.third, (MutableState) this.fourth, (NeighborsBackend) this.fifth, (SnapshotStateList) this.sixth, (MutableState) this.seventh, (State) this.eighth, (SnapshotStateList) this.tenth, (State) this.ninth, ((Integer) obj).intValue());
            case 2:
                return MainActivityKt$MainShell$15.MainShell$lambda$15$lambda$11((MutableState) this.first, (CoroutineScope) this.second, (NeighborsBackend) this.third, (SecureSessionStore) this.fourth, (MutableState) this.fifth, (MutableState) this.sixth, (MutableState) this.seventh, (SnapshotStateList) this.eighth, (SnapshotStateList) this.tenth, (SnapshotStateList) this.ninth, (BackendRegion) obj);
            case 3:
                return MainActivityKt$MainShell$15.onTextSubmitted((CoroutineScope) this.first, (MutableState) this.second, (MutableState) this.third, (NeighborsBackend) this.fourth, (Context) this.fifth, (SecureSessionStore) this.sixth, (MutableState) this.seventh, (MutableState) this.eighth, (SnapshotStateList) this.tenth, (State) this.ninth, (String) obj);
            // Kind 4 and any value other than 0 to 3 land here.
            default:
                return MainActivityKt.indexFlowContent((MutableState) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.fifth, (MutableIntState) this.sixth, (NeighborsBackend) this.seventh, (MutableState) this.eighth, (MutableState) this.ninth, (functions.UnaryFunction) this.tenth, (LazyListScope) obj);
        }
    }
}
