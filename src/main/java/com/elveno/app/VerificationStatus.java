/*
 * Three verification outcomes, Pending, Approved and Rejected, whose declaration order fixes their
 * ordinals.
 */
package com.elveno.app;

import kotlin.enums.EnumEntries;

public enum VerificationStatus {
    Pending, Approved, Rejected;

    private static final EnumEntries $ENTRIES = J3.B_2.n(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
