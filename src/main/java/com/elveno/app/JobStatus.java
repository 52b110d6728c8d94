/*
 * Enumerates nine job states, from Open through Disputed, and exposes them as a list through
 * getEntries.
 */
package com.elveno.app;

import kotlin.enums.EnumEntries;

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

    private static final EnumEntries $ENTRIES = J3.B_2.n(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
