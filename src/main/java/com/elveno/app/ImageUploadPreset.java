/*
 * Lists per-purpose image upload limits: each of five presets has a maximum edge in pixels, a byte
 * cap and a starting quality. Job and Evidence share one set of values, and Chat and Review share
 * another.
 */
package com.elveno.app;

import kotlin.enums.EnumEntries;

enum ImageUploadPreset {
    Profile(720, 350000, 84),
    Job(1600, 1200000, 82),
    Chat(1280, 850000, 80),
    Evidence(1600, 1200000, 82),
    Review(1280, 850000, 80);

    /**
     * Built once from values() when the enum class loads, and returned by getEntries on every
     * call.
     */
    private static final EnumEntries $ENTRIES = J3.B_2.n(values());
    private final int maxEdgePx;
    private final int maxBytes;
    private final int initialQuality;

    /**
     * Arguments map in declaration order, so Profile(720, 350000, 84) means a 720 px edge, a
     * 350000-byte cap and starting quality 84.
     */
    ImageUploadPreset(int maxEdgePx, int maxBytes, int initialQuality) {
        this.maxEdgePx = maxEdgePx;
        this.maxBytes = maxBytes;
        this.initialQuality = initialQuality;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getInitialQuality() {
        return initialQuality;
    }

    public final int getMaxBytes() {
        return maxBytes;
    }

    public final int getMaxEdgePx() {
        return maxEdgePx;
    }
}
