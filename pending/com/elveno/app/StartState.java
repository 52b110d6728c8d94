package com.elveno.app;

enum StartState {
    Guest, Auth, Onboarding, Legal, Main;

    /**
     * Built once from values(), so it follows declaration order; reordering constants reorders it.
     */
    private static final P3.a_2 $ENTRIES = J3.B_2.n(values());

    public static P3.a_2 getEntries() {
        return $ENTRIES;
    }
}
