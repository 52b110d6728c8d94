/*
 * Defers one of three NeighborsBackend calls that take an ArrayList. The fields fixed at
 * construction are read only when invoke runs, index picks the static method, and its result is
 * returned as is.
 */
package com.elveno.app;

import java.util.ArrayList;

public final class BackendListCall implements V3.a_2 {
    public final int index;
    public final NeighborsBackend backend;
    public final ArrayList items;

    public BackendListCall(NeighborsBackend neighborsBackend, ArrayList items, int index) {
        this.index = index;
        this.backend = neighborsBackend;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        return switch (this.index) {
            case 0 -> NeighborsBackend.serviceCatalog3(this.backend, this.items);
            case 1 -> NeighborsBackend.customerWorkerRecommendations2(this.backend, this.items);
            // Every index other than 0 and 1 selects fetchWorkerJobRecommendations, so an
            // out-of-range index still makes a backend call rather than failing.
            default -> NeighborsBackend.fetchWorkerJobRecommendations(this.backend, this.items);
        };
    }
}
