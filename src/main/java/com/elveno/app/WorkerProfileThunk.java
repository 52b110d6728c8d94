/*
 * Captures a callback and a LocalWorkerProfile and, on invoke, passes both to one of three
 * functions: kind 0 calls workerGridCard, kind 1 calls workerSearchCard, and any other kind calls
 * openWorkerProfile.
 */
package com.elveno.app;

public final class WorkerProfileThunk implements V3.a_2 {

    // Selects which captured target handles the call.
    public final int kind;

    public final V3.d_2 callback;

    public final LocalWorkerProfile profile;

    public WorkerProfileThunk(V3.d_2 callback, LocalWorkerProfile profile, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt.workerGridCard(this.callback, this.profile);
            case 1:
                return MainActivityKt.workerSearchCard(this.callback, this.profile);
            default:
                return MainActivityKt$WorkerSearchCard$2.openWorkerProfile(this.callback, this.profile);
        }
    }
}
