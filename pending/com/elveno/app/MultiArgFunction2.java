/*
 * Captures the arguments of one of two screen composables, the worker profile content or the home
 * content, and runs it when invoked with a Composer and an int. The overload that is called sets
 * kind. subtitle, price, rate, profile and the three Function fields are loosely typed because
 * each variant stores different types in them, and invoke casts them back per branch.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import V3.a_2;
import V3.d_2;
import V3.f_2;
import V3.g_2;
import V3.h_2;

import java.util.List;

public final class MultiArgFunction2 implements f_2 {
    public final int kind;
    public final LocalUser user;
    public final List items;
    public final String title;
    public final d_2 callback;
    /**
     * arg and arg2 go to the callee unchanged, just ahead of the Composer and the unboxed int.
     */
    public final int arg;
    public final int arg2;
    public final Object subtitle;
    public final Object price;
    public final Object rate;
    public final Object profile;
    public final Function stateA;
    public final Function stateB;
    public final Function stateC;

    /**
     * Kind 0: subtitle holds a String, price and rate hold Double values, profile holds a
     * LocalWorkerProfile, and stateA to stateC hold a g_2, an f_2 and an h_2 in that order.
     */
    public MultiArgFunction2(final LocalUser user, final String title, final String subtitle, final Double price, final Double rate, final LocalWorkerProfile profile, final List items, final g_2 stateA, final f_2 stateB, final h_2 stateC, final d_2 callback, final int arg, final int arg2) {
        super();
        this.kind = 0;
        this.user = user;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.rate = rate;
        this.profile = profile;
        this.items = items;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.callback = callback;
        this.arg = arg;
        this.arg2 = arg2;
    }

    /**
     * Kind 1: subtitle, price and rate hold Lists, profile, stateA and stateB hold a_2 values, and
     * stateC holds a d_2, which is the shape homeContent takes.
     */
    public MultiArgFunction2(final LocalUser user, final List items, final List subtitle, final List price, final List rate, final String title, final a_2 profile, final a_2 stateA, final a_2 stateB, final d_2 callback, final d_2 stateC, final int arg, final int arg2) {
        super();
        this.kind = 1;
        this.user = user;
        this.items = items;
        this.subtitle = subtitle;
        this.price = price;
        this.rate = rate;
        this.title = title;
        this.profile = profile;
        this.stateA = stateA;
        this.stateB = stateB;
        this.callback = callback;
        this.stateC = stateC;
        this.arg = arg;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            // Kind 1 lands here. The second argument is unboxed to int, so a null there throws
            // NullPointerException.
            default: {
                return MainActivityKt.homeContent(user, items, (List)this.subtitle, (List)this.price, (List)this.rate, this.title, (a_2)this.profile, (a_2)this.stateA, (a_2)this.stateB, this.callback, (d_2)this.stateC, this.arg, this.arg2, (Composer)o, (int)o2);
            }
            case 0: {
                return MainActivityKt.workerProfileContent(this.user, this.title, (String)this.subtitle, (Double)this.price, (Double)this.rate, (LocalWorkerProfile)this.profile, this.items, (g_2)this.stateA, (f_2)this.stateB, (h_2)this.stateC, this.callback, this.arg, this.arg2, (Composer)o, (int)o2);
            }
        }
    }
}
