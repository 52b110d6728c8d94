/*
 * Binds a callback to one community post and, on invoke, hands both to one of five community
 * detail helpers chosen by kind.
 */
package com.elveno.app;

public final class CommunityPostSupplier implements functions.NoArgFunction {
    public final functions.UnaryFunction callback;
    public final BackendCommunityPost post;
    public final int kind;

    public CommunityPostSupplier(functions.UnaryFunction callback, BackendCommunityPost backendCommunityPost, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.post = backendCommunityPost;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 call helpers in one nested group, and kind 3 and the default call two
        // helpers in another; every value above 3 or below 0 takes the default.
        switch (this.kind) {
            case 0:
                return CommunityScreenKt$CommunityDetail$1$1$1.otherName$lambda$3(this.callback, this.post);
            case 1:
                return CommunityScreenKt$CommunityDetail$1$1$1.viewerTitle$lambda$0(this.callback, this.post);
            case 2:
                return CommunityScreenKt$CommunityDetail$1$1$1.otherTitle$lambda$1(this.callback, this.post);
            case 3:
                return CommunityScreenKt$CommunityDetail$1$1$2.home$lambda$7(this.callback, this.post);
            default:
                return CommunityScreenKt$CommunityDetail$1$1$2.home$lambda$6(this.callback, this.post);
        }
    }
}
