/*
 * Routes a single argument to one of twenty-three NeighborsBackend static methods, chosen by a
 * kind fixed at construction, and always passes the captured backend first. The argument is cast
 * to String inside each branch, so a non-String argument fails with ClassCastException before any
 * backend call runs. Cases 0 through 21 are matched exactly; any other kind, including negatives
 * and values above 22, reaches completeJob2.
 */
package com.elveno.app;

public final class BackendStringDispatch implements V3.d_2 {

    // Selects which backend handler receives the value.
    public final int kind;

    public final NeighborsBackend backend;

    /**
     * kind is not range-checked here; an unlisted value selects completeJob2 rather than failing.
     */
    public BackendStringDispatch(NeighborsBackend backend, int kind) {
        this.kind = kind;
        this.backend = backend;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NeighborsBackend.requestWorkerService3(this.backend, (String) obj);
            case 1:
                return NeighborsBackend.reviewScopeChange2(this.backend, (String) obj);
            case 2:
                return NeighborsBackend.arrivalCheckIn2(this.backend, (String) obj);
            case 3:
                return NeighborsBackend.verifyOtp2(this.backend, (String) obj);
            case 4:
                return NeighborsBackend.adminAuditLog(this.backend, (String) obj);
            case 5:
                return NeighborsBackend.acceptBid2(this.backend, (String) obj);
            case 6:
                return NeighborsBackend.reserveMediaUpload(this.backend, (String) obj);
            case 7:
                return NeighborsBackend.handleResult(this.backend, (String) obj);
            case 8:
                return NeighborsBackend.updateWorkerProfile2(this.backend, (String) obj);
            case 9:
                return NeighborsBackend.me2(this.backend, (String) obj);
            case 10:
                return NeighborsBackend.completeGoogle2(this.backend, (String) obj);
            case 11:
                return NeighborsBackend.confirmPhoneVerification2(this.backend, (String) obj);
            case 12:
                return NeighborsBackend.customerWorkerRecommendations3(this.backend, (String) obj);
            case 13:
                return NeighborsBackend.markNotificationRead2(this.backend, (String) obj);
            case 14:
                return NeighborsBackend.notifications2(this.backend, (String) obj);
            case 15:
                return NeighborsBackend.adminDisputes2(this.backend, (String) obj);
            case 16:
                return NeighborsBackend.newBid(this.backend, (String) obj);
            case 17:
                return NeighborsBackend.parseBootstrap2(this.backend, (String) obj);
            case 18:
                return NeighborsBackend.workers2(this.backend, (String) obj);
            case 19:
                return NeighborsBackend.updateJob3(this.backend, (String) obj);
            case 20:
                return NeighborsBackend.workerJobRecommendations2(this.backend, (String) obj);
            case 21:
                return NeighborsBackend.adminJobs2(this.backend, (String) obj);
            // Reached by kind 22 and by every value not listed above, for example kind 99 or -1.
            default:
                return NeighborsBackend.completeJob2(this.backend, (String) obj);
        }
    }
}
