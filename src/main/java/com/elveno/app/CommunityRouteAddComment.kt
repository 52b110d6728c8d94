package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.addCommentAndReplace(
  workingState: MutableState<Boolean>,
  backend: NeighborsBackend,
  body: String,
  selectedPostState: MutableState<BackendCommunityPost?>,
  comments: SnapshotStateList<BackendCommunityComment>,
  posts: SnapshotStateList<BackendCommunityPost>,
  errorState: MutableState<String?>,
) {
  workingState.value = true
  // selectedPostState must be non-null here; a null throws inside runCatching and reaches
  // errorState.
  runCatching {
    backend.addCommunityComment(
      selectedPostState.value!!.id,
      body,
    )
  }.onSuccess { comment ->
    comments += comment
    // Re-read after the call; the count is bumped locally rather than refetched, e.g. 4 becomes 5.
    val post = selectedPostState.value!!
    selectedPostState.value = post.copy(commentCount = post.commentCount + 1)
    // The feed gets the same updated copy as the detail view.
    posts.replaceCommunityPost(selectedPostState.value!!)
  }.onFailure { errorState.value = it.message }
  workingState.value = false
}
