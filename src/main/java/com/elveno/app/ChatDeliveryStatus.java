/*
 * Three chat delivery states, exposed through an entries object built once from values().
 */
package com.elveno.app;

import kotlin.enums.EnumEntries;

public enum ChatDeliveryStatus {
    Sending,
    Delivered,
    Failed;

    private static final EnumEntries ENTRIES = J3.B_2.n(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
