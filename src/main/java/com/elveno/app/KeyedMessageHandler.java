/*
 * Pairs a string key with a one-argument check run on the item given to invoke. Variant 0 casts
 * the item to BackendCommunityPost and calls isAuthoredBy; other variants cast it to ChatMessage.
 */
package com.elveno.app;

public final class KeyedMessageHandler implements V3.d_2 {
    public final int variant;
    public final String key;

    public KeyedMessageHandler(String str, int variant) {
        this.variant = variant;
        this.key = str;
    }

    @Override
    public final Object invoke(Object message) {
        return switch (this.variant) {
            // An item of the wrong type for the variant throws ClassCastException.
            case 0 -> CommunityScreenKt$CommunityRoute$toggleFollow$1.isAuthoredBy(this.key, (BackendCommunityPost) message);
            case 1 -> MainActivityKt.matchesChatMessage(this.key, (ChatMessage) message);
            default -> MainActivityKt$MainShell$sendChatMessage$2.matchesRemoteId(this.key, (ChatMessage) message);
        };
    }
}
