/*
 * Defers one of nine static calls until invoked: each instance keeps up to four captured values
 * plus a kind number. Invoke switches on that kind, casts the slots back to the types its target
 * expects and returns the target's result. The constructors fill the same four slots in different
 * orders. The slot a value lands in must therefore match the cast its kind's case applies, and a
 * mismatch surfaces only at invoke time as a ClassCastException.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import functions.ItemContentFunction;

import com.elveno.core.security.SecureSessionStore;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableIntState;

import java.time.LocalDate;
import java.util.List;

/** The captured values differ in type per kind; each case casts them back. */
public final class CompositionThunk implements functions.NoArgFunction {
    /**
     * Untyped slots shared by every kind; the type each holds is set by the constructor used and
     * read back by the case for the kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the call made by invoke; 0 to 7 pick explicit cases, and any other value falls
     * through to the upload call.
     */
    public final int kind;

    /**
     * Puts the two MutableState arguments in third and fourth, the layout cases 5 and 7 read, with
     * first and second cast per case.
     */
    public CompositionThunk(Object obj, Object obj2, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = mutableState;
        this.fourth = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt$AdminDashboardScreen$1$10.getAdminPanelItemLabel((String) this.first, (BackendRegion) this.second, (functions.UnaryFunction) this.fourth, (MutableState) this.third);
            case 1:
                return MainActivityKt$ChatScreen$3.onChatAction((functions.UnaryFunction) this.fourth, (MutableState) this.third, (MutableState) this.first, (MutableState) this.second);
            case 2:
                return MainActivityKt$JobDetailScreen$11$7.onJobDetailAction((ItemContentFunction) this.first, (MutableState) this.third, (State) this.second, (MutableState) this.fourth);
            case 3:
                return MainActivityKt$MainShell$15.launchBackendAction((CoroutineScope) this.first, (NeighborsBackend) this.second, (functions.NoArgFunction) this.fourth, (MutableState) this.third);
            case 4:
                return MainActivityKt$MainShell$15.onJobAction((LocalJob) this.first, (MutableState) this.third, (MutableState) this.second, (MutableState) this.fourth);
            case 5:
                return MainActivityKt.neighborsApp$lambda$3((MutableIntState) this.first, (SecureSessionStore) this.second, (MutableState) this.third, (MutableState) this.fourth);
            case 6:
                return MainActivityKt.onTextEntered((MutableState) this.third, (MutableState) this.second, (MutableState) this.fourth, (String) this.first);
            case 7:
                return MainActivityKt.onDateSelected((LocalDate) this.first, (List) this.second, (MutableState) this.third, (MutableState) this.fourth);
            default:
                // Reached for kind 8, which only the backend constructor sets, and for any other
                // unlisted kind; the slots are read back in that constructor's parameter order:
                // backend, string, bytes, string.
                return NeighborsBackend.uploadBytes((NeighborsBackend) this.second, (String) this.first, (byte[]) this.fourth, (String) this.third);
        }
    }

    /**
     * Fixes kind 1 and stores the callback in fourth, where case 1 casts it back to a
     * UnaryFunction.
     */
    public CompositionThunk(functions.UnaryFunction callback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 1;
        this.fourth = callback;
        this.third = mutableState;
        this.first = mutableState2;
        this.second = mutableState3;
    }

    public CompositionThunk(NeighborsBackend backend, String str, byte[] bArr, String str2) {
        this.kind = 8;
        this.second = backend;
        this.first = str;
        this.fourth = bArr;
        this.third = str2;
    }

    /**
     * Same as the first constructor except that the second MutableState goes into second and the
     * third into fourth; cases 2, 4 and 6 read this layout, and case 6, for example, treats first
     * as the entered String.
     */
    public CompositionThunk(Object obj, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.first = obj;
        this.third = mutableState;
        this.second = mutableState2;
        this.fourth = mutableState3;
    }

    /**
     * Keeps the callback reference in fourth and one MutableState in third, the shape that cases 0
     * and 3 cast back to their own callback types.
     */
    public CompositionThunk(Object obj, Object obj2, Function callbackRef, MutableState mutableState, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.fourth = callbackRef;
        this.third = mutableState;
    }
}
