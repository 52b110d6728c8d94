/*
 * Packs the arguments of one of two lazy-list builders into a single one-argument object that runs
 * later. A constructor fixes kind and stores every argument in a field. invoke casts the
 * LazyListScope it receives and passes it, with the stored fields cast back to their constructor
 * types, to MainActivityKt.jobListContent or MainActivityKt.workerListContent. Several fields are
 * typed Object because the two constructors store different types in them.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.MutableState;

import V3.a_2;
import V3.d_2;
import V3.f_2;
import V3.g_2;
import V3.h_2;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

public final class ContextFunction1 implements d_2 {
    /**
     * Chooses the branch in invoke: 0 runs the worker list and 1 the job list. Only the
     * constructors set it; callers never pass it in.
     */
    public final int kind;
    public final LocalUser user;
    public final String name;
    public final d_2 first;
    public final List items;
    public final Object provider1;
    public final Object provider2;
    public final Object provider3;
    public final Object provider4;
    public final Object job1;
    public final Object action1;
    public final Object job2;
    public final Object action2;
    public final Object extra;
    public final Function callback;

    /**
     * Builds the job-list variant (kind 1). provider1 to provider4 and action2 hold a_2 values,
     * job1 and job2 hold LocalJob values, and extra holds a List, which are the types the default
     * branch of invoke casts them back to.
     */
    public ContextFunction1(final LocalUser user, final String name, final d_2 first, final a_2 provider1, final a_2 provider2, final a_2 provider3, final a_2 provider4, final LocalJob job1, final d_2 action1, final LocalJob job2, final a_2 action2, final List items, final List extra, final d_2 callback) {
        super();
        this.kind = 1;
        this.user = user;
        this.name = name;
        this.first = first;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.job1 = job1;
        this.action1 = action1;
        this.job2 = job2;
        this.action2 = action2;
        this.items = items;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Builds the worker-list variant (kind 0). The provider, job1 and action1 slots hold
     * MutableState objects, job2 holds a g_2, action2 a LocalWorkerProfile, extra an h_2 and
     * callback an f_2, matching the casts in case 0.
     */
    public ContextFunction1(final List items, final LocalUser user, final MutableState provider1, final MutableState provider2, final MutableState provider3, final g_2 job2, final MutableState provider4, final MutableState job1, final MutableState action1, final LocalWorkerProfile action2, final h_2 extra, final f_2 callback, final String name, final d_2 first) {
        super();
        this.kind = 0;
        this.items = items;
        this.user = user;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.job2 = job2;
        this.provider4 = provider4;
        this.job1 = job1;
        this.action1 = action1;
        this.action2 = action2;
        this.extra = extra;
        this.callback = callback;
        this.name = name;
        this.first = first;
    }

    @Override
    public final Object invoke(final Object o) {
        // The single argument must be a LazyListScope; any other type throws ClassCastException
        // before either builder runs.
        final LazyListScope continuation = (LazyListScope) o;
        switch (kind) {
            // Kind 1 lands here because the switch names only case 0. Casting extra to List works
            // because the kind-1 constructor stored a List there.
            default: {
                final List items = this.items;
                final List list = (List) extra;
                return MainActivityKt.jobListContent(user, name, first, (a_2) provider1, (a_2) provider2, (a_2) provider3, (a_2) provider4, (LocalJob) job1, (d_2) action1, (LocalJob) job2, (a_2) action2, items, list, (d_2) callback, continuation);
            }
            case 0: {
                final List items = this.items;
                final LocalUser localUser = user;
                final MutableState provider1 = (MutableState) this.provider1;
                final MutableState provider2 = (MutableState) this.provider2;
                final MutableState provider3 = (MutableState) this.provider3;
                final g_2 job2 = (g_2) this.job2;
                final MutableState provider4 = (MutableState) this.provider4;
                final MutableState job1 = (MutableState) this.job1;
                final MutableState action1 = (MutableState) this.action1;
                final LocalWorkerProfile localWorkerProfile = (LocalWorkerProfile) action2;
                final h_2 extra = (h_2) this.extra;
                final f_2 callback = (f_2) this.callback;
                final String name = this.name;
                // first is passed straight from its field with no cast, because both constructors
                // declare it as d_2.
                return MainActivityKt.workerListContent(items, localUser, provider1, provider2, provider3, job2, provider4, job1, action1, localWorkerProfile, extra, callback, name, first, continuation);
            }
        }
    }
}
