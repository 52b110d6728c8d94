package com.elveno.app;

enum JobStatus {
    Open,
    Requested,
    BidAccepted,
    InProgress,
    CompletionPending,
    Completed,
    Cancelled,
    Refunded,
    Disputed;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final P3.a_2 $ENTRIES = J3.B_2.n(values());

    public static P3.a_2 getEntries() {
        return $ENTRIES;
    }
}
