/*
 * Posts a comment on whichever post is selected when the call starts, with workingState true until
 * the backend call ends in success or failure. Any failure message goes to errorState.
 */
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
  val post = selectedPostState.value
  runCatching {
    backend.addCommunityComment(
      post!!.id,
      body,
    )
  }.onSuccess { comment ->
    val current = selectedPostState.value
    // The selection can change while the call suspends. The thread and selection update only if
    // the same post is still open; otherwise only the captured post's feed entry is bumped, for
    // example from 3 to 4.
    if (current != null && current.id == post!!.id) {
      comments += comment
      selectedPostState.value = current.copy(commentCount = current.commentCount + 1)
      posts.replaceCommunityPost(selectedPostState.value!!)
    } else {
      posts.replaceCommunityPost(post!!.copy(commentCount = post.commentCount + 1))
    }
  }.onFailure { errorState.value = it.message }
  workingState.value = false
}
