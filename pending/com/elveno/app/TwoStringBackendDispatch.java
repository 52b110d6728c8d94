/*
 * Adapts a two-argument call into one of two NeighborsBackend streaming calls, passing the
 * captured callback and backend ahead of the two String arguments. Kind 0 selects streamMessages3,
 * and any other kind selects streamNotifications3.
 */
package com.elveno.app;

import V3.f_2;

public final class TwoStringBackendDispatch implements f_2 {

    // Selects which captured target handles the call.
    public final int kind;

    public final V3.d_2 callback;

    public final NeighborsBackend backend;

    public TwoStringBackendDispatch(V3.d_2 callback, NeighborsBackend backend, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.backend = backend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String jobId = (String) obj;
                String bid = (String) obj2;
                return NeighborsBackend.streamMessages3(this.callback, this.backend, jobId, bid);
            }
            default: {
                String endpoint = (String) obj;
                String requestId = (String) obj2;
                return NeighborsBackend.streamNotifications3(this.callback, this.backend, endpoint, requestId);
            }
        }
    }
}
