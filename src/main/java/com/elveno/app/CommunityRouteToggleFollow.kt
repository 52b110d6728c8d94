/*
 * Toggles following an author through the backend, then applies the returned state to the feed
 * posts and to the selected post. On failure, error gets the exception message, or a fixed
 * fallback when the message is null.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal fun BackendCommunityPost.isAuthoredBy(authorId: String): Boolean {
  return this.authorId == authorId
}

// In the following feed, an unfollowed author's posts are dropped from the list.
internal suspend fun toggleFollowBody(
  backend: NeighborsBackend,
  authorId: String,
  posts: MutableList<BackendCommunityPost>,
  selectedPost: MutableState<BackendCommunityPost?>,
  feedMode: MutableState<String>,
  error: MutableState<String?>
) {
  runCatching { toggleCommunityFollow(backend, authorId) }
    .onSuccess {
      applyCommunityFollowState(posts, it)
      // A null selection stays null, and any other selection takes the new follow state.
      selectedPost.value = selectedPost.value?.withCommunityFollowState(it)
      if (feedMode.value == "FOLLOWING" && !it.viewerFollowing) {
        posts.removeAll(KeyedMessageHandler(authorId, 0) as (BackendCommunityPost) -> Boolean)
      }
    }
    .onFailure { error.value = it.message ?: "Follow could not be updated." }
}
