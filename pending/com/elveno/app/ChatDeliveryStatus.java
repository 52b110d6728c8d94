package com.elveno.app;

enum ChatDeliveryStatus {
    Sending,
    Delivered,
    Failed;

    /**
     * Built once at class initialization from values(), so it follows declaration order.
     */
    private static final P3.a_2 ENTRIES = J3.B_2.n(values());

    public static P3.a_2 getEntries() {
        return ENTRIES;
    }
}
