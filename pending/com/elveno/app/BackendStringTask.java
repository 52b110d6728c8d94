/*
 * Holds a NeighborsBackend, an index and one string, and on invoke forwards the string to one of
 * thirty single-string static methods chosen by index, returning that method's result. All three
 * fields are final, so an instance repeats the same call with the same value each time; a
 * different call or value needs a new instance.
 */
package com.elveno.app;

public final class BackendStringTask implements V3.a_2 {
    public final int index;
    public final NeighborsBackend backend;
    public final String value;

    /**
     * Parameter order is backend, index, value; here the index is not last as it is in the
     * JSONObject and list wrappers, so callers must not mix the two orders.
     */
    public BackendStringTask(NeighborsBackend backend, int index, String value) {
        this.index = index;
        this.backend = backend;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Cases run from 0 to 28 without gaps; for example index 4 calls discover2 with value,
        // index 25 calls bootstrap2, while 29, 100 or -1 all fall to jobs2.
        return switch (this.index) {
            case 0 -> NeighborsBackend.messages2(this.backend, this.value);
            case 1 -> NeighborsBackend.bids2(this.backend, this.value);
            case 2 -> NeighborsBackend.completePasskeyEnrollmentStart(this.backend, this.value);
            case 3 -> NeighborsBackend.confirmRecovery2(this.backend, this.value);
            case 4 -> NeighborsBackend.discover2(this.backend, this.value);
            case 5 -> NeighborsBackend.registerPushToken2(this.backend, this.value);
            case 6 -> NeighborsBackend.scopeChanges2(this.backend, this.value);
            case 7 -> NeighborsBackend.revokePasskeyResult(this.backend, this.value);
            case 8 -> NeighborsBackend.acceptServiceRequestResult(this.backend, this.value);
            case 9 -> NeighborsBackend.evidence2(this.backend, this.value);
            case 10 -> NeighborsBackend.homeRecommendations3(this.backend, this.value);
            case 11 -> NeighborsBackend.refresh2(this.backend, this.value);
            case 12 -> NeighborsBackend.completePasskeyEnrollment3(this.backend, this.value);
            case 13 -> NeighborsBackend.updateMe2(this.backend, this.value);
            case 14 -> NeighborsBackend.fetchWorkerReviews(this.backend, this.value);
            case 15 -> NeighborsBackend.requestPhoneVerification2(this.backend, this.value);
            case 16 -> NeighborsBackend.verifyOtp3(this.backend, this.value);
            case 17 -> NeighborsBackend.ratings2(this.backend, this.value);
            case 18 -> NeighborsBackend.completeGoogle3(this.backend, this.value);
            case 19 -> NeighborsBackend.confirmPhoneVerification3(this.backend, this.value);
            case 20 -> NeighborsBackend.passkeyRegistrationOptions2(this.backend, this.value);
            case 21 -> NeighborsBackend.markNotificationRead3(this.backend, this.value);
            case 22 -> NeighborsBackend.googleOptions2(this.backend, this.value);
            case 23 -> NeighborsBackend.requestRecovery3(this.backend, this.value);
            case 24 -> NeighborsBackend.requestOtp2(this.backend, this.value);
            case 25 -> NeighborsBackend.bootstrap2(this.backend, this.value);
            case 26 -> NeighborsBackend.workerList(this.backend, this.value);
            case 27 -> NeighborsBackend.completeJob3(this.backend, this.value);
            case 28 -> NeighborsBackend.completePasskeyAuthentication2(this.backend, this.value);
            default -> NeighborsBackend.jobs2(this.backend, this.value);
        };
    }
}
