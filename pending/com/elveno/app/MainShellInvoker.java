package com.elveno.app;

import N.d0_2;

import android.content.Context;

/**
 * Field names do not follow argument positions. Each constructor assigns by parameter name, and
 * each invoke branch passes the fields in its own order. Renaming or reordering a parameter
 * without checking both target calls silently routes state to the wrong slot.
 */
public final class MainShellInvoker implements V3.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object tab;
    public final d0_2 first;
    public final d0_2 second;
    public final Context context;
    public final e4.u session;
    public final d0_2 third;
    public final d0_2 fourth;
    public final d0_2 sixth;
    public final d0_2 seventh;
    public final NeighborsBackend backend;
    public final X.r_2 fifth;
    public final d0_2 eighth;
    public final X.r_2 sixthState;
    public final X.r_2 seventhState;
    public final X.r_2 eighthState;
    public final X.r_2 ninthState;
    public final X.r_2 tenthState;
    public final X.r_2 eleventhState;
    public final d0_2 ninth;

    /**
     * Kind 0 takes a Tab in the tab field; invoke casts it back to Tab.
     */
    public MainShellInvoker(Tab tab, d0_2 first, d0_2 second, Context context, e4.u session, d0_2 third, d0_2 fourth, d0_2 sixth, d0_2 seventh, NeighborsBackend backend, X.r_2 fifth, d0_2 eighth, X.r_2 sixthState, X.r_2 seventhState, X.r_2 eighthState, X.r_2 ninthState, X.r_2 tenthState, X.r_2 eleventhState, d0_2 ninth) {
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
     * Kind 1 stores a d0_2 in the tab field, not a Tab; invoke casts it back to d0_2. Here sixth
     * comes before context, while kind 0 puts context right after second.
     */
    public MainShellInvoker(d0_2 first, d0_2 second, d0_2 third, d0_2 fourth, e4.u session, NeighborsBackend backend, X.r_2 fifth, d0_2 sixth, Context context, d0_2 seventh, d0_2 eighth, d0_2 ninth, X.r_2 sixthState, X.r_2 seventhState, X.r_2 eighthState, X.r_2 ninthState, X.r_2 tenthState, X.r_2 eleventhState, d0_2 tab) {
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
                X.r_2 ninthState = this.ninthState;
                X.r_2 tenthState = this.tenthState;
                // Argument order here is the kind 0 order and differs from onSignedIn below. Keep
                // each call matched to its own target signature.
                return MainActivityKt$MainShell$13$1.navigateToTab((Tab) tab, first, second, context, session, third, fourth, sixth, seventh, backend, fifth, eighth, sixthState, seventhState, eighthState, ninthState, tenthState, eleventhState, ninth);
            }
            default: {
                X.r_2 ninthState = this.ninthState;
                X.r_2 tenthState = this.tenthState;
                return MainActivityKt$MainShell$15.onSignedIn(first, second, third, fourth, session, backend, fifth, sixth, context, seventh, eighth, ninth, sixthState, seventhState, eighthState, ninthState, tenthState, eleventhState, (d0_2) tab);
            }
        }
    }
}
