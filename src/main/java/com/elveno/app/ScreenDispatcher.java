/*
 * Picks a screen entry point by screenIndex and composes it with the stored Modifier and two ints,
 * using the Composer and Integer flags passed to invoke. Index 0 shows the startup mascot banner
 * from MainActivityKt. Indexes 1 through 5 call the bids, chat, discover, jobs list and jobs
 * screen entries in their feature packages. Every other index, including negatives, shows the
 * profile screen, and since all seven targets take the same argument list, only the index changes
 * what is drawn.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;

import androidx.compose.ui.Modifier;

import com.elveno.feature.bids.BidsScreenKt;
import com.elveno.feature.chat.ChatScreenKt;
import com.elveno.feature.discover.DiscoverScreenKt;
import com.elveno.feature.jobs.JobsScreenKt;
import com.elveno.feature.profile.ProfileScreenKt;

public final class ScreenDispatcher implements f_2 {
    public final int screenIndex;
    public final Modifier args;
    public final int first;
    public final int second;

    /**
     * screenIndex is the last parameter; for example, 4 gives the jobs list and 7 gives the
     * profile screen.
     */
    public ScreenDispatcher(Modifier args, int first, int second, int screenIndex) {
        this.screenIndex = screenIndex;
        this.args = args;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object raw, Object raw2) {
        // flags is unboxed once before the switch, so a null second argument throws
        // NullPointerException whatever the index.
        int flags = (Integer) raw2;
        switch (screenIndex) {
            case 0: {
                int first = this.first;
                int second = this.second;
                return MainActivityKt.startupMascotBanner(args, first, second, (Composer) raw, flags);
            }
            case 1: {
                int first = this.first;
                int second = this.second;
                return BidsScreenKt.bidsScreenEntry(args, first, second, (Composer) raw, flags);
            }
            case 2: {
                int first = this.first;
                int second = this.second;
                return ChatScreenKt.chatScreenEntry(args, first, second, (Composer) raw, flags);
            }
            case 3: {
                int first = this.first;
                int second = this.second;
                return DiscoverScreenKt.discoverScreenEntry(args, first, second, (Composer) raw, flags);
            }
            case 4: {
                int first = this.first;
                int second = this.second;
                return JobsScreenKt.jobsListEntry(args, first, second, (Composer) raw, flags);
            }
            case 5: {
                int first = this.first;
                int second = this.second;
                return JobsScreenKt.jobsScreenEntry(args, first, second, (Composer) raw, flags);
            }
            default: {
                int first = this.first;
                int second = this.second;
                return ProfileScreenKt.profileScreenEntry(args, first, second, (Composer) raw, flags);
            }
        }
    }
}
