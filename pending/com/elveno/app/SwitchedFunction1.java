package com.elveno.app;

import N.b0_2;
import N.d0_2;

import V3.d_2;

import X.r_2;

import e4.u;

/**
 * Both kinds forward the same nine captured values plus the int argument; only the target differs.
 * Kind 0 goes to onAdminRefresh and any other value goes to onRegionChanged.
 */
public final class SwitchedFunction1 implements d_2 {
    public final int kind;
    public final b0_2 first;
    public final u client;
    public final r_2 resolver;
    public final NeighborsBackend backend;
    public final r_2 fallback;
    public final d0_2 second;
    public final r_2 fallbackResolver;
    public final d0_2 third;
    public final d0_2 fourth;

    public SwitchedFunction1(final b0_2 first, final u client, final r_2 resolver, final NeighborsBackend backend, final r_2 fallback, final d0_2 second, final r_2 fallbackResolver, final d0_2 third, final d0_2 fourth, final int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.client = client;
        this.resolver = resolver;
        this.backend = backend;
        this.fallback = fallback;
        this.second = second;
        this.fallbackResolver = fallbackResolver;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument must be a non-null Integer; anything else throws on the cast or when
        // unboxing.
        final int intValue = (int) o;
        final d0_2 third = this.third;
        final d0_2 fourth = this.fourth;
        switch (kind) {
            default: {
                return MainActivityKt$MainShell$15.onRegionChanged(first, client, resolver, backend, fallback, second, fallbackResolver, third, fourth, intValue);
            }
            case 0: {
                return MainActivityKt$MainShell$15.onAdminRefresh(first, client, resolver, backend, fallback, second, fallbackResolver, third, fourth, intValue);
            }
        }
    }
}
