/*
 * Lists the app's seventeen screens. Declaration order sets each ordinal, and getEntries returns
 * the single value built once from values() when the class loads.
 */
package com.elveno.app;

import kotlin.enums.EnumEntries;

public enum Screen {
    Home, JobSearch, WorkerMarketplace, WorkerPublicProfile, PostJob, EditJob, JobDetail, Location, Reservation, Chat, Activity, Inbox, Discover, DiscoverDetail, Me, ProfileDetail, AdminDashboard;

    private static final EnumEntries $ENTRIES = J3.B_2.n(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
