/*
 * Packs the arguments of one of four screen or form composables and calls it when invoked with a
 * Composer and an int. Each of the four constructors fixes a different kind and reuses the same
 * loosely typed slots for different values. For example, user holds a LocalUser in kinds 0 to 2
 * but a String in kind 3. invoke casts each slot back to the type its branch expects and passes
 * count and the unboxed int last.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import V3.a_2;
import V3.d_2;
import V3.f_2;

import java.util.List;

public final class MultiStepFunction2 implements f_2 {
    public final int kind;
    public final Object user;
    public final Object items;
    public final Object first;
    public final d_2 second;
    public final int count;
    public final Object job;
    public final Object third;
    public final Object fourth;
    public final Function fifth;

    /**
     * Kind 1: job holds a LocalJob, and first, third, fourth and fifth all hold a_2 values,
     * matching what jobDetailsScreen takes.
     */
    public MultiStepFunction2(final LocalJob job, final LocalUser user, final List items, final a_2 first, final d_2 second, final a_2 third, final a_2 fourth, final a_2 fifth, final int count) {
        super();
        this.kind = 1;
        this.job = job;
        this.user = user;
        this.items = items;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.count = count;
    }

    /**
     * This kind-0 constructor shares its first four parameter types with the kind-2 constructor
     * below. The fifth parameter, a String here and a List there, decides which overload is chosen
     * and so which screen runs.
     */
    public MultiStepFunction2(final LocalUser user, final List items, final List job, final List third, final String fourth, final d_2 second, final a_2 first, final d_2 fifth, final int count) {
        super();
        this.kind = 0;
        this.user = user;
        this.items = items;
        this.job = job;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.first = first;
        this.fifth = fifth;
        this.count = count;
    }

    public MultiStepFunction2(final LocalUser user, final List items, final List job, final List third, final List first, final String fourth, final d_2 second, final d_2 fifth, final int count) {
        super();
        this.kind = 2;
        this.user = user;
        this.items = items;
        this.job = job;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.count = count;
    }

    /**
     * Kind 3 stores Strings in fourth, user and items and d_2 values in second, fifth and job, the
     * shape textFieldsForm takes.
     */
    public MultiStepFunction2(final String fourth, final String user, final String items, final d_2 second, final d_2 fifth, final d_2 job, final a_2 first, final a_2 third, final int count) {
        super();
        this.kind = 3;
        this.fourth = fourth;
        this.user = user;
        this.items = items;
        this.second = second;
        this.fifth = fifth;
        this.job = job;
        this.first = first;
        this.third = third;
        this.count = count;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Unboxed once before the switch; every branch passes it after the Composer.
        final int intValue = (int)o2;
        switch (this.kind) {
            // Kind 3 falls through to here because the switch names only 0, 1 and 2.
            default: {
                return MainActivityKt.textFieldsForm((String)this.fourth, (String)this.user, (String)this.items, this.second, (d_2)this.fifth, (d_2)this.job, (a_2)this.first, (a_2)this.third, this.count, (Composer)o, intValue);
            }
            case 2: {
                return MainActivityKt.userActivityScreen((LocalUser)this.user, (List)this.items, (List)this.job, (List)this.third, (List)this.first, (String)this.fourth, this.second, (d_2)this.fifth, this.count, (Composer)o, intValue);
            }
            case 1: {
                return MainActivityKt.jobDetailsScreen((LocalJob)this.job, (LocalUser)this.user, (List)this.items, (a_2)this.first, this.second, (a_2)this.third, (a_2)this.fourth, (a_2)this.fifth, this.count, (Composer)o, intValue);
            }
            case 0: {
                return MainActivityKt.userOverviewScreen((LocalUser)this.user, (List)this.items, (List)this.job, (List)this.third, (String)this.fourth, this.second, (a_2)this.first, (d_2)this.fifth, this.count, (Composer)o, intValue);
            }
        }
    }
}
