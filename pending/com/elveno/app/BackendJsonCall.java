/*
 * Wraps one of three NeighborsBackend calls that take a JSONObject as a deferred no-argument
 * action. The constructor captures backend, payload and index, and invoke later picks the static
 * method by index and returns its result unchanged.
 */
package com.elveno.app;

import org.json.JSONObject;

public final class BackendJsonCall implements V3.a_2 {
    public final int index;
    public final NeighborsBackend backend;
    public final JSONObject payload;

    public BackendJsonCall(NeighborsBackend neighborsBackend, JSONObject payload, int index) {
        this.index = index;
        this.backend = neighborsBackend;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        return switch (this.index) {
            case 0 -> NeighborsBackend.createJob2(this.backend, this.payload);
            case 1 -> NeighborsBackend.updateWorkerProfileRequest(this.backend, this.payload);
            // Any index other than 0 or 1, including negatives, runs createMediaUpload2.
            default -> NeighborsBackend.createMediaUpload2(this.backend, this.payload);
        };
    }
}
