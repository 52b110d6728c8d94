package com.elveno.app;

import N.b0_2;
import N.d0_2;

import V3.a_2;
import V3.b_2;

import X.r_2;

import e4.u;

/**
 * Kind 0 and kind 1 store differently typed values in the same slots, and invoke casts them back
 * by kind. The slots must therefore come from the constructor that matches the branch reading
 * them.
 */
public final class SwitchedThunk implements a_2 {
    public final int kind;
    public final Object session;
    public final d0_2 first;
    public final d0_2 second;
    public final d0_2 third;
    public final d0_2 fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    // In kind 0 these two slots hold b0_2 states.
    public final d0_2 eleventh;
    public final d0_2 twelfth;

    /**
     * Kind 0 uses this constructor. Session holds a LocalJob, fifth holds the u scope, sixth the
     * backend, and eleventh and twelfth hold b0_2 values. The values reach createJobAction in
     * field order, not constructor parameter order.
     */
    public SwitchedThunk(final LocalJob session, final u fifth, final d0_2 first, final NeighborsBackend sixth, final r_2 seventh, final d0_2 second, final b0_2 eleventh, final r_2 eighth, final r_2 ninth, final b0_2 twelfth, final r_2 tenth, final d0_2 third, final d0_2 fourth) {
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
     * Kind 1 uses this constructor. Session holds a b_2 and every other slot holds a d0_2, so all
     * the casts in the default branch succeed.
     */
    public SwitchedThunk(final b_2 session, final d0_2 first, final d0_2 second, final d0_2 third, final d0_2 fourth, final d0_2 fifth, final d0_2 sixth, final d0_2 seventh, final d0_2 eighth, final d0_2 ninth, final d0_2 tenth, final d0_2 eleventh, final d0_2 twelfth) {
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
            // Kind 1 ends up here, and so does any other kind that is not 0. first is passed
            // straight from its field.
            default: {
                final b_2 itemSource = (b_2) session;
                final d0_2 second = this.second;
                final d0_2 third = this.third;
                final d0_2 fourth = this.fourth;
                final d0_2 fifth = (d0_2) this.fifth;
                final d0_2 sixth = (d0_2) this.sixth;
                final d0_2 seventh = (d0_2) this.seventh;
                final d0_2 eighth = (d0_2) this.eighth;
                final d0_2 ninth = (d0_2) this.ninth;
                final d0_2 tenth = (d0_2) this.tenth;
                final d0_2 eleventh = this.eleventh;
                final d0_2 twelfth = this.twelfth;
                return MainActivityKt$PostJobScreen$1$1.submitJob(itemSource, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth);
            }
            case 0: {
                final LocalJob localJob = (LocalJob) session;
                final u coroutineScope = (u) fifth;
                final d0_2 first = this.first;
                final NeighborsBackend neighborsBackend = (NeighborsBackend) sixth;
                final r_2 seventh = (r_2) this.seventh;
                final d0_2 second = this.second;
                // These casts succeed only because the kind 0 constructor always stores b0_2
                // values in these two slots.
                final b0_2 eleventh = (b0_2) this.eleventh;
                final r_2 eighth = (r_2) this.eighth;
                final r_2 ninth = (r_2) this.ninth;
                final b0_2 twelfth = (b0_2) this.twelfth;
                final r_2 tenth = (r_2) this.tenth;
                return MainActivityKt$MainShell$15.createJobAction(localJob, coroutineScope, first, neighborsBackend, seventh, second, eleventh, eighth, ninth, twelfth, tenth, third, fourth);
            }
        }
    }
}
