/*
 * Shows a post's action card in a lazy list item by reusing the shared post card, with the follow
 * and helpful actions bound to this post.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.CommunityDetailActionsItem(
    post: BackendCommunityPost,
    currentUserId: String,
    authToken: String,
    onFollow: (BackendCommunityPost) -> Unit,
    onHelpful: (BackendCommunityPost) -> Unit,
) {
    // The first callback is an empty lambda, so that card action does nothing on this screen.
    CommunityPostCard(
        post,
        currentUserId,
        authToken,
        { },
        { onFollow(post) },
        { onHelpful(post) },
        true,
    )
}
