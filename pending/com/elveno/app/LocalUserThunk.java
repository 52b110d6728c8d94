/*
 * Stores a worker profile, a name and a user, and on invoke passes all three to one of two
 * MainActivityKt callbacks chosen by kind.
 */
package com.elveno.app;

import V3.a_2;

public final class LocalUserThunk implements a_2
{
    public final int kind;
    public final LocalWorkerProfile worker;
    public final String name;
    public final LocalUser user;
    
    public LocalUserThunk(final LocalWorkerProfile worker, final String name, final LocalUser user) {
        super();
        this.kind = 1;
        this.worker = worker;
        this.name = name;
        this.user = user;
    }
    
    /**
     * Only the order of the first two parameter types separates this constructor (kind 0) from the
     * one above (kind 1). Swapping the argument types at a call site therefore switches which
     * callback runs.
     */
    public LocalUserThunk(final String name, final LocalWorkerProfile worker, final LocalUser user) {
        super();
        this.kind = 0;
        this.name = name;
        this.worker = worker;
        this.user = user;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 lands here, since the switch lists only case 1.
            default: {
                return MainActivityKt.locationScreenCallback(worker, name, user);
            }
            case 1: {
                return MainActivityKt.workerProfileCallback(worker, name, user);
            }
        }
    }
}
