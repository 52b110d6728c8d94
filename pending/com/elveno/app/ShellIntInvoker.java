package com.elveno.app;

import N.b0_2;
import N.d0_2;

public final class ShellIntInvoker implements V3.d_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final d0_2 fifth;
    public final e4.u session;
    public final d0_2 sixth;
    public final b0_2 first;
    public final X.r_2 second;
    public final X.r_2 third;
    public final d0_2 fourth;
    public final NeighborsBackend backend;

    /**
     * Any kind other than 0 runs onServiceRequested. Both branches receive the same captured state
     * in the same order.
     */
    public ShellIntInvoker(b0_2 first, X.r_2 second, e4.u session, NeighborsBackend backend, X.r_2 third, d0_2 fourth, d0_2 fifth, d0_2 sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.session = session;
        this.backend = backend;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // value is unboxed to int; null throws NullPointerException.
                int index = (Integer) value;
                return MainActivityKt$MainShell$15.onWorkerSelected(first, second, session, backend, third, fourth, fifth, sixth, index);
            }
            default: {
                int index = (Integer) value;
                return MainActivityKt$MainShell$15.onServiceRequested(first, second, session, backend, third, fourth, fifth, sixth, index);
            }
        }
    }
}
