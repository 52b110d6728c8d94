package com.elveno.app;

enum CategoryVisual {
    Home,
    Cleaning,
    Repair,
    Beauty,
    Care,
    Education,
    Delivery,
    Automotive,
    Technology,
    Pet,
    Events,
    Professional,
    General;

    /**
     * Built once at class initialization from values(), so it follows declaration order.
     */
    private static final P3.a_2 ENTRIES = J3.B_2.n(values());

    public static P3.a_2 getEntries() {
        return ENTRIES;
    }
}
