/*
 * Wraps one captured target and a changed flag. When invoked with a Composer and an Integer, it
 * calls one of five composable functions with the target cast to that function's type. Both
 * argument casts run before the switch, so every kind needs a Composer and a non-null Integer.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;

import java.util.List;

public final class ScopedIntDispatch implements f_2 {

    // Selects which captured target handles the call.
    public final int kind;

    public final Object target;

    public final int changed;

    /**
     * The parameter order is changed, kind, target, unlike the field order. The target's type must
     * suit kind, for example a LocalBid for kind 1.
     */
    public ScopedIntDispatch(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return MainActivityKt.evidenceTimelineRow((LocalJobEvidence) this.target, this.changed, composer, intValue);
            case 1:
                return MainActivityKt.bidRow((LocalBid) this.target, this.changed, composer, intValue);
            case 2:
                return CommunityScreenKt.communityContent((NeighborsBackend) this.target, this.changed, composer, intValue);
            case 3:
                return MainActivityKt.authScreen((V3.d_2) this.target, this.changed, composer, intValue);
            // Kind 4 and any unlisted kind cast target to List.
            default:
                return MainActivityKt.itemListContent((List) this.target, this.changed, composer, intValue);
        }
    }
}
