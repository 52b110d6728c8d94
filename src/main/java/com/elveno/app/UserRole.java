/*
 * Three account roles, whose ordinals and entries order follow the declaration Customer, Worker,
 * Admin.
 */
package com.elveno.app;

import kotlin.enums.EnumEntries;

public enum UserRole {
    Customer, Worker, Admin;

    private static final EnumEntries $ENTRIES = J3.B_2.n(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
