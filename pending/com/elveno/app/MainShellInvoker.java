/*
 * Packs nineteen state holders, a scope, a backend and a context into one no-argument action. Kind
 * 0 passes the captured Tab to MainActivityKt$MainShell$13$1.navigateToTab, and kind 1 calls
 * MainActivityKt$MainShell$15.onSignedIn. Both constructors fill the same fields, but each takes
 * its parameters in the exact order its own target call uses. As a result, the same field name can
 * carry a different state in each kind.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineScope;

public final class MainShellInvoker implements V3.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Typed Object because kind 0 stores a Tab here while kind 1 stores a MutableState, and
     * invoke() casts according to kind.
     */
    public final Object tab;
    public final MutableState first;
    public final MutableState second;
    public final Context context;
    public final CoroutineScope session;
    public final MutableState third;
    public final MutableState fourth;
    public final MutableState sixth;
    public final MutableState seventh;
    public final NeighborsBackend backend;
    public final SnapshotStateList fifth;
    public final MutableState eighth;
    public final SnapshotStateList sixthState;
    public final SnapshotStateList seventhState;
    public final SnapshotStateList eighthState;
    public final SnapshotStateList ninthState;
    public final SnapshotStateList tenthState;
    public final SnapshotStateList eleventhState;
    public final MutableState ninth;

    /**
     * The parameter order mirrors the navigateToTab argument list one for one. Adding or moving a
     * state means changing this constructor, the field and the call in case 0 together.
     */
    public MainShellInvoker(Tab tab, MutableState first, MutableState second, Context context, CoroutineScope session, MutableState third, MutableState fourth, MutableState sixth, MutableState seventh, NeighborsBackend backend, SnapshotStateList fifth, MutableState eighth, SnapshotStateList sixthState, SnapshotStateList seventhState, SnapshotStateList eighthState, SnapshotStateList ninthState, SnapshotStateList tenthState, SnapshotStateList eleventhState, MutableState ninth) {
        this.kind = 0;
        this.tab = tab;
        this.first = first;
        this.second = second;
        this.context = context;
        this.session = session;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.backend = backend;
        this.fifth = fifth;
        this.eighth = eighth;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.ninth = ninth;
    }

    /**
     * The parameter order mirrors the onSignedIn argument list, ending with the MutableState that
     * lands in tab. The values share field names with kind 0, but nothing here makes them the same
     * states.
     */
    public MainShellInvoker(MutableState first, MutableState second, MutableState third, MutableState fourth, CoroutineScope session, NeighborsBackend backend, SnapshotStateList fifth, MutableState sixth, Context context, MutableState seventh, MutableState eighth, MutableState ninth, SnapshotStateList sixthState, SnapshotStateList seventhState, SnapshotStateList eighthState, SnapshotStateList ninthState, SnapshotStateList tenthState, SnapshotStateList eleventhState, MutableState tab) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.session = session;
        this.backend = backend;
        this.fifth = fifth;
        this.sixth = sixth;
        this.context = context;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                SnapshotStateList ninthState = this.ninthState;
                SnapshotStateList tenthState = this.tenthState;
                // This call places context and session right after second, while the kind 1 call
                // places them elsewhere, so the two argument lists cannot be copied between
                // branches.
                return MainActivityKt$MainShell$13$1.navigateToTab((Tab) tab, first, second, context, session, third, fourth, sixth, seventh, backend, fifth, eighth, sixthState, seventhState, eighthState, ninthState, tenthState, eleventhState, ninth);
            }
            default: {
                SnapshotStateList ninthState = this.ninthState;
                SnapshotStateList tenthState = this.tenthState;
                // The tab field is cast to MutableState only on this path. An instance from the
                // kind 0 constructor never reaches it, because its kind is fixed at 0.
                return MainActivityKt$MainShell$15.onSignedIn(first, second, third, fourth, session, backend, fifth, sixth, context, seventh, eighth, ninth, sixthState, seventhState, eighthState, ninthState, tenthState, eleventhState, (MutableState) tab);
            }
        }
    }
}
