/*
 * Holds the captured state for one of two zero-argument actions: creating a job through MainShell
 * (kind 0) or submitting the post-job form (kind 1). Both shapes share the twelve slots, so
 * several are typed Object or MutableState and hold different things per kind. invoke casts each
 * slot back to the type its branch needs and passes the values in the callee's parameter order.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import V3.a_2;
import V3.b_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlinx.coroutines.CoroutineScope;

public final class SwitchedThunk implements a_2 {
    public final int kind;
    /**
     * Holds a LocalJob in kind 0 and a b_2 in kind 1.
     */
    public final Object session;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    // In kind 0 these two slots hold b0_2 states.
    public final MutableState eleventh;
    public final MutableState twelfth;

    /**
     * Kind 0: fifth gets the CoroutineScope, sixth the NeighborsBackend, and seventh to tenth the
     * SnapshotStateLists, while eleventh and twelfth receive MutableIntState values stored in
     * MutableState-typed fields.
     */
    public SwitchedThunk(final LocalJob session, final CoroutineScope fifth, final MutableState first, final NeighborsBackend sixth, final SnapshotStateList seventh, final MutableState second, final MutableIntState eleventh, final SnapshotStateList eighth, final SnapshotStateList ninth, final MutableIntState twelfth, final SnapshotStateList tenth, final MutableState third, final MutableState fourth) {
        super();
        this.kind = 0;
        this.session = session;
        this.fifth = fifth;
        this.first = first;
        this.sixth = sixth;
        this.seventh = seventh;
        this.second = second;
        this.eleventh = eleventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.twelfth = twelfth;
        this.tenth = tenth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 1: apart from session, every slot holds a MutableState, which is why the default branch
     * casts fifth to tenth back to MutableState.
     */
    public SwitchedThunk(final b_2 session, final MutableState first, final MutableState second, final MutableState third, final MutableState fourth, final MutableState fifth, final MutableState sixth, final MutableState seventh, final MutableState eighth, final MutableState ninth, final MutableState tenth, final MutableState eleventh, final MutableState twelfth) {
        super();
        this.kind = 1;
        this.session = session;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 1 lands here since only case 0 is listed. first is read from its field directly
            // because it is already declared as MutableState.
            default: {
                final b_2 itemSource = (b_2) session;
                final MutableState second = this.second;
                final MutableState third = this.third;
                final MutableState fourth = this.fourth;
                final MutableState fifth = (MutableState) this.fifth;
                final MutableState sixth = (MutableState) this.sixth;
                final MutableState seventh = (MutableState) this.seventh;
                final MutableState eighth = (MutableState) this.eighth;
                final MutableState ninth = (MutableState) this.ninth;
                final MutableState tenth = (MutableState) this.tenth;
                final MutableState eleventh = this.eleventh;
                final MutableState twelfth = this.twelfth;
                // Arguments go in the same order the kind-1 constructor took them, so first to
                // twelfth map one to one onto submitJob.
                return MainActivityKt$PostJobScreen$1$1.submitJob(itemSource, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth);
            }
            case 0: {
                final LocalJob localJob = (LocalJob) session;
                final CoroutineScope coroutineScope = (CoroutineScope) fifth;
                final MutableState first = this.first;
                final NeighborsBackend neighborsBackend = (NeighborsBackend) sixth;
                final SnapshotStateList seventh = (SnapshotStateList) this.seventh;
                final MutableState second = this.second;
                // The cast back to MutableIntState holds only because the kind-0 constructor took
                // MutableIntState values for this slot and twelfth.
                final MutableIntState eleventh = (MutableIntState) this.eleventh;
                final SnapshotStateList eighth = (SnapshotStateList) this.eighth;
                final SnapshotStateList ninth = (SnapshotStateList) this.ninth;
                final MutableIntState twelfth = (MutableIntState) this.twelfth;
                final SnapshotStateList tenth = (SnapshotStateList) this.tenth;
                // The order follows the kind-0 constructor's parameters, not the field names:
                // eleventh comes right after second and twelfth after ninth. third and fourth are
                // read straight from their fields.
                return MainActivityKt$MainShell$15.createJobAction(localJob, coroutineScope, first, neighborsBackend, seventh, second, eleventh, eighth, ninth, twelfth, tenth, third, fourth);
            }
        }
    }
}
