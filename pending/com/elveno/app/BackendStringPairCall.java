/*
 * Packages a NeighborsBackend call that takes two strings as a deferred action. The constructor
 * stores backend, index and both strings, and invoke selects one of sixteen static methods by
 * index, passing the backend, then first, then second, and returns that method's result.
 */
package com.elveno.app;

public final class BackendStringPairCall implements V3.a_2 {
    public final int index;
    public final NeighborsBackend backend;
    /**
     * first is always the argument right after the backend and second the one after it, whichever
     * method is chosen.
     */
    public final String first;
    public final String second;

    /**
     * Arguments arrive as backend, index, then the two strings, unlike the JSONObject and list
     * wrappers, which take the index last; swapping firstValue and secondValue swaps the order in
     * which the backend method receives them.
     */
    public BackendStringPairCall(NeighborsBackend neighborsBackend, int index, String firstValue, String secondValue) {
        this.index = index;
        this.backend = neighborsBackend;
        this.first = firstValue;
        this.second = secondValue;
    }

    @Override
    public final Object invoke() {
        // Index 4, for example, calls sendMessage2(backend, first, second); the cases run 0 to 14
        // without gaps.
        return switch (this.index) {
            case 0 -> {
                // Copying second into a local changes nothing about what is passed; cases 10 and
                // 11 read this.second directly with the same effect.
                String string = this.second;
                yield NeighborsBackend.rejectJob2(this.backend, this.first, string);
            }
            case 1 -> {
                String string = this.second;
                yield NeighborsBackend.withdrawJob3(this.backend, this.first, string);
            }
            case 2 -> {
                String string = this.second;
                yield NeighborsBackend.dispute2(this.backend, this.first, string);
            }
            case 3 -> {
                String string = this.second;
                yield NeighborsBackend.reviewAdminJob3(this.backend, this.first, string);
            }
            case 4 -> {
                String string = this.second;
                yield NeighborsBackend.sendMessage2(this.backend, this.first, string);
            }
            case 5 -> {
                String string = this.second;
                yield NeighborsBackend.createEvidence3(this.backend, this.first, string);
            }
            case 6 -> {
                String string = this.second;
                yield NeighborsBackend.createScopeChangeRequest(this.backend, this.first, string);
            }
            case 7 -> {
                String string = this.second;
                yield NeighborsBackend.updateAdminUserStatus3(this.backend, this.first, string);
            }
            case 8 -> {
                String string = this.second;
                yield NeighborsBackend.postCatalogItem(this.backend, this.first, string);
            }
            case 9 -> {
                String string = this.second;
                yield NeighborsBackend.requestWorkerService2(this.backend, this.first, string);
            }
            case 10 -> NeighborsBackend.acceptBidRequest(this.backend, this.first, this.second);
            case 11 -> NeighborsBackend.archiveCatalogItem(this.backend, this.first, this.second);
            case 12 -> {
                String string = this.second;
                yield NeighborsBackend.reviewAdminDispute2(this.backend, this.first, string);
            }
            case 13 -> {
                String string = this.second;
                yield NeighborsBackend.reviewVerification2(this.backend, this.first, string);
            }
            case 14 -> {
                String string = this.second;
                yield NeighborsBackend.createBid2(this.backend, this.first, string);
            }
            // Index 15 and any value outside 0 to 14, negatives included, call rateJobRequest.
            default -> {
                String string = this.second;
                yield NeighborsBackend.rateJobRequest(this.backend, this.first, string);
            }
        };
    }
}
