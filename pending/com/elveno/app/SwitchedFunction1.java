/*
 * Binds a set of shared Compose state holders, a CoroutineScope and a NeighborsBackend to one of
 * two MainShell handlers, and runs that handler with an int argument. Both handlers receive the
 * same nine captured values in the same order. kind 0 selects onAdminRefresh and any other value
 * selects onRegionChanged.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import V3.d_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlinx.coroutines.CoroutineScope;

public final class SwitchedFunction1 implements d_2 {
    public final int kind;
    public final MutableIntState first;
    public final CoroutineScope client;
    public final SnapshotStateList resolver;
    public final NeighborsBackend backend;
    public final SnapshotStateList fallback;
    public final MutableState second;
    public final SnapshotStateList fallbackResolver;
    public final MutableState third;
    public final MutableState fourth;

    /**
     * kind is the last parameter and is stored unchecked, so every value except 0 produces the
     * region handler.
     */
    public SwitchedFunction1(final MutableIntState first, final CoroutineScope client, final SnapshotStateList resolver, final NeighborsBackend backend, final SnapshotStateList fallback, final MutableState second, final SnapshotStateList fallbackResolver, final MutableState third, final MutableState fourth, final int kind) {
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
        // The argument must be a non-null Integer; it is unboxed before either handler sees it.
        final int intValue = (int) o;
        final MutableState third = this.third;
        final MutableState fourth = this.fourth;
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
