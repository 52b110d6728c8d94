/*
 * Renders the post card at one list index and wires its select, follow and helpful callbacks to
 * backend calls launched in the given scope. Selecting stores the post, then loads its comments
 * into the shared comments list. Follow hands off to toggleFollowBody, and helpful swaps in the
 * post returned by the backend. Every failure writes its message to error, and all of this state
 * belongs to the caller.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CommunityRouteItemContent(
  private val items: List<BackendCommunityPost>,
  private val currentUserId: String,
  private val authToken: String,
  private val scope: CoroutineScope,
  private val backend: NeighborsBackend,
  private val feedMode: MutableState<String>,
  private val selectedPost: MutableState<BackendCommunityPost?>,
  private val comments: MutableList<BackendCommunityComment>,
  private val error: MutableState<String?>,
  private val posts: MutableList<BackendCommunityPost>
) {
  @Composable
  operator fun invoke(itemScope: LazyItemScope, index: Int) {
    // The index must be valid for items, or this throws.
    val post = items[index]
    CommunityPostCard(
      post = post,
      currentUserId = currentUserId,
      backendToken = authToken,
      onSelect = {
        selectedPost.value = post
        scope.launch {
          // Comments are replaced only on success, so a failed load leaves the old comments while
          // selectedPost already points to this post.
          runCatching { loadCommunityComments(backend, post.id) }
            .onSuccess {
              comments.clear()
              comments.addAll(it)
            }
            .onFailure {
              error.value = it.message
            }
        }
      },
      onFollow = {
        scope.launch {
          toggleFollowBody(backend, post.authorId, posts, selectedPost, feedMode, error)
        }
      },
      onHelpful = {
        scope.launch {
          // The response replaces the matching entry in posts, so the card shows the server's
          // helpful state.
          runCatching { toggleCommunityHelpful(backend, post.id) }
            .onSuccess { replaceCommunityPost(posts, it) }
            .onFailure { error.value = it.message }
        }
      }
    )
  }
}
