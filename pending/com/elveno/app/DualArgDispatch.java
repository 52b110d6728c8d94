/*
 * Packs up to five captured values plus a changed flag and replays them into one of seven
 * composable content functions when invoked with a Composer and an Integer. Slot names do not
 * follow argument order: each branch of invoke casts first through fifth to the types its target
 * expects and reorders them, so a slot's meaning depends on kind. Five constructors fill the
 * slots. Three of them hard-code kind 4, 3 or 5, and the other two take kind from the caller.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import V3.f_2;

import java.util.List;

public final class DualArgDispatch implements f_2 {

    // Selects which captured target handles the call.
    public final int kind;

    // The meaning of each slot depends on kind; see invoke.
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fifth;

    public final Object fourth;

    /**
     * Passed unchanged as the first int argument of every target, ahead of the Composer; invoke
     * never reads or alters it.
     */
    public final int changed;

    /**
     * Used for the backend-based kinds. Kind 2 casts extra, stored in fifth, to
     * BackendServiceCatalog, while the default branch casts it to V3.d_2, so extra must match the
     * kind passed. Also, action is stored in fourth, not fifth.
     */
    public DualArgDispatch(NeighborsBackend backend, String text, String secondText, Object extra, V3.a_2 action, int changed, int kind) {
        this.kind = kind;
        this.first = backend;
        this.second = text;
        this.third = secondText;
        this.fifth = extra;
        this.fourth = action;
        this.changed = changed;
    }

    /**
     * General form for kinds 0 and 1. The caller must supply objects of the types those branches
     * cast to, for example a LocalJob and two Strings for kind 0, or a LocalUser, two Lists and a
     * LocalWorkerProfile for kind 1. A mismatch shows up only when invoke casts.
     */
    public DualArgDispatch(Object first, Object second, Object third, Object fourth, Function fifth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Always builds kind 4. The actions are stored out of parameter order, but invoke passes
     * second, fourth, fifth, first, third to titledActionsContent, which is exactly this
     * constructor's parameter order.
     */
    public DualArgDispatch(String second, V3.a_2 fourth, V3.a_2 fifth, V3.a_2 first, V3.a_2 third, int changed) {
        this.kind = 4;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Always builds kind 3. Invoke passes second, first, fourth, third, fifth, which is this
     * constructor's parameter order, to guestMarketplaceContent.
     */
    public DualArgDispatch(String second, List first, V3.a_2 fourth, V3.d_2 third, V3.a_2 fifth, int changed) {
        this.kind = 3;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Always builds kind 5 for selectionListContent, which again receives the values in this
     * constructor's parameter order: first, third, second, fourth, fifth.
     */
    public DualArgDispatch(List first, List third, String second, List fourth, V3.d_2 fifth, int changed) {
        this.kind = 5;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return MainActivityKt.jobItemContent((LocalJob) this.first, (String) this.second, (String) this.third, (V3.a_2) this.fourth, (V3.a_2) this.fifth, this.changed, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return MainActivityKt.workerProfileContent((LocalUser) this.first, (List) this.second, (List) this.third, (LocalWorkerProfile) this.fourth, (V3.d_2) this.fifth, this.changed, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return CommunityScreenKt.communityServiceContent((NeighborsBackend) this.first, (String) this.second, (String) this.third, (BackendServiceCatalog) this.fifth, (V3.a_2) this.fourth, this.changed, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return GuestMarketplaceScreenKt.guestMarketplaceContent((String) this.second, (List) this.first, (V3.a_2) this.fourth, (V3.d_2) this.third, (V3.a_2) this.fifth, this.changed, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return MainActivityKt.titledActionsContent((String) this.second, (V3.a_2) this.fourth, (V3.a_2) this.fifth, (V3.a_2) this.first, (V3.a_2) this.third, this.changed, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return MainActivityKt.selectionListContent((List) this.first, (List) this.third, (String) this.second, (List) this.fourth, (V3.d_2) this.fifth, this.changed, composer, intValue);
            }
            // Reached by kind 6 and by any kind outside 0 to 5.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return PhoneVerificationDialogKt.phoneVerificationDialogContent((NeighborsBackend) this.first, (String) this.second, (String) this.third, (V3.d_2) this.fifth, (V3.a_2) this.fourth, this.changed, composer, intValue);
            }
        }
    }
}
