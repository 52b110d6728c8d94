/*
 * Pairs a Double with a LocalWorkerProfile and, on invoke, passes both to
 * MainActivityKt.locationAction for kind 0 or to locationScreenSlot for every other kind.
 */
package com.elveno.app;

import V3.a_2;

public final class ProfileDoubleThunk implements a_2
{
    public final Double amount;
    public final LocalWorkerProfile profile;
    public final int kind;
    
    /**
     * kind is taken from the last parameter as given.
     */
    public ProfileDoubleThunk(final Double amount, final LocalWorkerProfile profile, final int i) {
        super();
        this.kind = i;
        this.amount = amount;
        this.profile = profile;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                return MainActivityKt.locationScreenSlot(amount, profile);
            }
            case 0: {
                return MainActivityKt.locationAction(amount, profile);
            }
        }
    }
}
