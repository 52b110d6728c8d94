package com.elveno.app;

enum VerificationStatus {
    Pending, Approved, Rejected;

    private static final P3.a_2 $ENTRIES = J3.B_2.n(values());

    public static P3.a_2 getEntries() {
        return $ENTRIES;
    }
}
