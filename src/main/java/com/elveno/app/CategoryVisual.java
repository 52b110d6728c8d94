/*
 * Lists thirteen category choices, with General last, and exposes them through an entries object
 * built once from values().
 */
package com.elveno.app;

import kotlin.enums.EnumEntries;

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

    private static final EnumEntries ENTRIES = J3.B_2.n(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
