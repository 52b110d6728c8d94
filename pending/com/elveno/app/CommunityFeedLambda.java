/*
 * Holds a label, a timestamp and an index. When invoked with a Composer and a boxed Integer, it
 * passes those values, followed by the two arguments, to CommunityScreenKt.communityFeedRow.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;

public final class CommunityFeedLambda implements f_2 {
    public final String label;
    public final long timestamp;
    public final int index;

    public CommunityFeedLambda(int index, long timestamp, String label) {
        this.label = label;
        this.timestamp = timestamp;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // If p2 is null, unboxing it throws NullPointerException; any non-Integer fails the cast.
        int $changed = (Integer) p2;
        long feedEndpoint = timestamp;
        int feedEndpoint2 = index;
        return CommunityScreenKt.communityFeedRow(label, feedEndpoint, feedEndpoint2, $composer, $changed);
    }
}
