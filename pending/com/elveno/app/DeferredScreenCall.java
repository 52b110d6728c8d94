/*
 * Captures the arguments of a composable call so it can run later, when invoke receives a Composer
 * and an Integer. The four constructors fill the same three slots in different orders, and each
 * invoke branch casts the slots back to the types its target needs, so a caller must pair a
 * constructor with a variant whose branch reads that layout. In every branch count is passed
 * unchanged as the int just before the composer, and the unboxed Integer goes last.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import V3.f_2;
import V3.g_2;

import com.elveno.core.security.SecureSessionStore;

import java.util.List;
import androidx.compose.ui.Modifier;

/**
 * Defers one of thirteen screen calls until invoke. Three untyped slots hold the arguments, and
 * variant decides what type each slot is read as.
 */
public final class DeferredScreenCall
implements f_2 {
    /**
     * Fixed at construction; it chooses both the target call in invoke and the types the slots are
     * cast to.
     */
    public final int variant;
    /**
     * Read as a List in variants 8, 9, 11 and the default, as a callback type in 2, 3, 6 and 10,
     * and as a data object in 0, 1, 4, 5 and 7.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed unchanged to every target as the int just before the composer; invoke never alters
     * it.
     */
    public final int count;

    /**
     * Stores the list in first, the string in third and the c_2 value in second.
     */
    public DeferredScreenCall(List list, String str, Function now, int count, int variant) {
        // Variants 8 and 9 read first as a List and third as a String, which is the layout written
        // here.
        this.variant = variant;
        this.first = list;
        this.third = str;
        this.second = now;
        this.count = count;
    }

    /**
     * Puts label in third, view in first and backend in second, so the slot layout differs from
     * the other constructors.
     */
    public DeferredScreenCall(String label, V3.a_2 view, Function backend, int size, int variant) {
        // Variants 6 and 10 read third as a String, first as a V3.a_2 and second as a callback
        // type, matching these assignments.
        this.variant = variant;
        this.third = label;
        this.first = view;
        this.second = backend;
        this.count = size;
    }

    /**
     * Keeps the three arguments in first, second, third order as given.
     */
    public DeferredScreenCall(Object maybeWorkerProfile, Object status, Object value, int intValue, int variant) {
        // No casting happens here, so any objects are accepted; variants 0, 1, 4, 5, 7, 11 and the
        // default read the slots in this same given order.
        this.variant = variant;
        this.first = maybeWorkerProfile;
        this.second = status;
        this.third = value;
        this.count = intValue;
    }

    /**
     * The profile goes to second and now goes to first, which is the layout variants 2 and 3 read.
     */
    public DeferredScreenCall(LocalWorkerProfile workerProfile, String status, Function now, int size, int variant) {
        this.variant = variant;
        this.second = workerProfile;
        this.third = status;
        this.first = now;
        this.count = size;
    }

    @Override
    public final Object invoke(Object composer, Object pressed) {
        // Each variant casts the slots to fixed types, so the constructor used and the variant
        // passed must agree. A mismatch throws ClassCastException only when invoke runs, not at
        // construction. Variants 0 to 11 are explicit, and any other value runs quickActionGrid.
        // The second argument must be a non-null Integer.
        return switch (this.variant) {
            case 0 -> {
                Composer composer2 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                String string = (String)this.third;
                int count = this.count;
                yield MainActivityKt.workerMiniCard((LocalBid)this.first, (LocalWorkerProfile)this.second, string, count, composer2, changed);
            }
            // Cases 1 and 4 both take an AppSession and a SecureSessionStore from first and
            // second; they differ in reading third as V3.a_2 here and as V3.d_2 in case 4, so the
            // callback stored there must fit the chosen case.
            case 1 -> {
                Composer composer3 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                V3.a_2 unit = (V3.a_2)this.third;
                int count = this.count;
                yield MainActivityKt.mainShellWithSession((AppSession)this.first, (SecureSessionStore)this.second, unit, count, composer3, changed);
            }
            // Example: built with the LocalWorkerProfile constructor, status "x", callback f, size
            // 3 and variant 2, this branch calls workerSearchCardContent with the profile, "x", f
            // cast to V3.d_2, 3, the composer and the unboxed Integer.
            case 2 -> {
                Composer composer4 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                V3.d_2 unary = (V3.d_2)this.first;
                int count = this.count;
                yield MainActivityKt.workerSearchCardContent((LocalWorkerProfile)this.second, (String)this.third, unary, count, composer4, changed);
            }
            case 3 -> {
                Composer composer5 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                V3.a_2 unit2 = (V3.a_2)this.first;
                int count = this.count;
                yield MainActivityKt.workerCompactMarketCard((LocalWorkerProfile)this.second, (String)this.third, unit2, count, composer5, changed);
            }
            case 4 -> {
                Composer composer6 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                V3.d_2 unary = (V3.d_2)this.third;
                int count = this.count;
                yield MainActivityKt.onboardingScreenWithSession((AppSession)this.first, (SecureSessionStore)this.second, unary, count, composer6, changed);
            }
            // Cases 5 and 7 both read a BackendWorkerProfile from first and a V3.a_2 from third;
            // case 7 reads second as a Modifier instead of a V3.a_2.
            case 5 -> {
                Composer composer7 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                V3.a_2 unit = (V3.a_2)this.third;
                int count = this.count;
                yield GuestMarketplaceScreenKt.guestWorkerCard((BackendWorkerProfile)this.first, (V3.a_2)this.second, unit, count, composer7, changed);
            }
            case 6 -> {
                Composer composer8 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                V3.a_2 unit = (V3.a_2)this.second;
                int count = this.count;
                yield GuestMarketplaceScreenKt.guestPromptCard((String)this.third, (V3.a_2)this.first, unit, count, composer8, changed);
            }
            case 7 -> {
                Composer composer9 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                V3.a_2 unit = (V3.a_2)this.third;
                int count = this.count;
                yield GuestMarketplaceScreenKt.guestWorkerRow((BackendWorkerProfile)this.first, (Modifier)this.second, unit, count, composer9, changed);
            }
            // Cases 8 and 9 share the List-first, String-third layout and differ only in second, a
            // V3.a_2 here and a V3.d_2 in case 9.
            case 8 -> {
                Composer composer10 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                V3.a_2 unit = (V3.a_2)this.second;
                int count = this.count;
                yield MainActivityKt.topWorkerProfilesCard((List)this.first, (String)this.third, unit, count, composer10, changed);
            }
            case 9 -> {
                Composer composer11 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                V3.d_2 unary = (V3.d_2)this.second;
                int count = this.count;
                yield MainActivityKt.showCategoryRail((List)this.first, (String)this.third, unary, count, composer11, changed);
            }
            // The one branch that casts second to g_2; the target takes the String first, although
            // it is stored in third.
            case 10 -> {
                Composer composer12 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                String string = (String)this.third;
                V3.a_2 unit = (V3.a_2)this.first;
                g_2 multi = (g_2)this.second;
                int count = this.count;
                yield MainActivityKt.backScaffold(string, unit, multi, count, composer12, changed);
            }
            // Reads two Lists, from first and second, and a V3.d_2 from third, so it needs the
            // three-Object constructor, the only one that can put a List in second.
            case 11 -> {
                Composer composer13 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                List list = (List)this.first;
                List list2 = (List)this.second;
                V3.d_2 unary = (V3.d_2)this.third;
                int count = this.count;
                yield MainActivityKt.serviceBubbleBoard(list, list2, unary, count, composer13, changed);
            }
            // Reached by 12, by negatives and by any other value outside 0 to 11; it reads a List
            // from first and two V3.a_2 callbacks from second and third.
            default -> {
                Composer composer14 = (Composer)composer;
                int changed = ((Integer)pressed).intValue();
                List list = (List)this.first;
                V3.a_2 unit = (V3.a_2)this.second;
                V3.a_2 unit3 = (V3.a_2)this.third;
                int count = this.count;
                yield MainActivityKt.quickActionGrid(list, unit, unit3, count, composer14, changed);
            }
        };
    }

}
