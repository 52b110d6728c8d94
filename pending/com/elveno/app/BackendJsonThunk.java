/*
 * Defers one of two NeighborsBackend static calls until invoke runs, passing the captured backend,
 * string and JSON object; kind 0 picks arrivalCheckIn3, and any other kind value falls through to
 * updateJob2.
 */
package com.elveno.app;

import org.json.JSONObject;

public final class BackendJsonThunk implements V3.a_2 {

    // Selects which backend handler runs.
    public final int kind;

    public final NeighborsBackend backend;

    public final String value;

    public final JSONObject json;

    /**
     * The fields are final, so each invoke call repeats the same backend call with the same
     * arguments.
     */
    public BackendJsonThunk(NeighborsBackend backend, String value, JSONObject json, int kind) {
        this.kind = kind;
        this.backend = backend;
        this.value = value;
        this.json = json;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                JSONObject putJson = this.json;
                return NeighborsBackend.arrivalCheckIn3(this.backend, this.value, putJson);
            default:
                return NeighborsBackend.updateJob2(this.backend, this.value, this.json);
        }
    }
}
