/*
 * Turns a NeighborsBackend and an index into a deferred action for one of thirteen calls that need
 * no further argument. Because index is final, one instance performs the same call every time it
 * is invoked, and the static method's result is handed back unchanged.
 */
package com.elveno.app;

public final class BackendNoArgCall implements V3.a_2 {
    public final int index;
    public final NeighborsBackend backend;

    public BackendNoArgCall(NeighborsBackend neighborsBackend, int index) {
        this.index = index;
        this.backend = neighborsBackend;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 through 11 map to the listed calls in order; for example 6 runs logout3. Index
        // 12 and any other value, including negatives, run markAllNotificationsRead3.
        return switch (this.index) {
            case 0 -> NeighborsBackend.myBids2(this.backend);
            case 1 -> NeighborsBackend.passkeys2(this.backend);
            case 2 -> NeighborsBackend.passkeyEnrollmentOptions3(this.backend);
            case 3 -> NeighborsBackend.adminVerifications2(this.backend);
            case 4 -> NeighborsBackend.myWorkerProfile2(this.backend);
            case 5 -> NeighborsBackend.adminDashboard2(this.backend);
            case 6 -> NeighborsBackend.logout3(this.backend);
            case 7 -> NeighborsBackend.regionList(this.backend);
            case 8 -> NeighborsBackend.me3(this.backend);
            case 9 -> NeighborsBackend.passkeyAuthenticationOptions3(this.backend);
            case 10 -> NeighborsBackend.notifications3(this.backend);
            case 11 -> NeighborsBackend.adminDisputeList(this.backend);
            default -> NeighborsBackend.markAllNotificationsRead3(this.backend);
        };
    }
}
