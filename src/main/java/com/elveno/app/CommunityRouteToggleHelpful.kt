/*
 * Toggles the helpful mark on a post through the backend, with workingState true while the call
 * runs. The post the backend returns replaces both the selection and its feed entry, and any
 * failure message goes to errorState.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.toggleHelpfulAndReplace(
  workingState: MutableState<Boolean>,
  backend: NeighborsBackend,
  post: BackendCommunityPost,
  posts: SnapshotStateList<BackendCommunityPost>,
  selectedPostState: MutableState<BackendCommunityPost?>,
  errorState: MutableState<String?>,
) {
  workingState.value = true
  runCatching { backend.toggleCommunityHelpful(post.id) }
    .onSuccess { updated ->
      selectedPostState.value = updated
      posts.replaceCommunityPost(updated)
    }.onFailure { errorState.value = it.message }
  workingState.value = false
}
