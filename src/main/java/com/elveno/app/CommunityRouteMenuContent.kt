/*
 * Renders the report dialog's block and cancel actions as a column of text buttons, using the
 * state holders given at construction. Blocking clears reportPostState first so the dialog closes
 * at once. A coroutine on the given scope then calls the backend. On success it prunes the shared
 * posts list and the selection and sets a notice; on failure it writes the exception message to
 * errorState.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Buttons of the report dialog: block the post's author, or close the dialog.
 */
internal class CommunityRouteMenuContent(
  private val scope: CoroutineScope,
  private val backend: NeighborsBackend,
  private val post: BackendCommunityPost,
  private val reportPostState: MutableState<BackendCommunityPost?>,
  private val posts: SnapshotStateList<BackendCommunityPost>,
  private val selectedPostState: MutableState<BackendCommunityPost?>,
  private val noticeState: MutableState<String?>,
  private val errorState: MutableState<String?>,
) {

  @Composable
  operator fun invoke() {
    Column {
      TextButton(
        onClick = {
          onBlockAuthor(
            scope = scope,
            reportPostState = reportPostState,
            backend = backend,
            post = post,
            posts = posts,
            selectedPostState = selectedPostState,
            noticeState = noticeState,
            errorState = errorState,
          )
        },
      ) {
        Text("Block member")
      }
      TextButton(onClick = { dismissReportPost(reportPostState) }) {
        Text("Cancel")
      }
    }
  }

  private companion object {

    /**
     * Closes the dialog and blocks the post's author; on success every post of
     * that author is dropped from the feed.
     */
    private fun onBlockAuthor(
      scope: CoroutineScope,
      reportPostState: MutableState<BackendCommunityPost?>,
      backend: NeighborsBackend,
      post: BackendCommunityPost,
      posts: SnapshotStateList<BackendCommunityPost>,
      selectedPostState: MutableState<BackendCommunityPost?>,
      noticeState: MutableState<String?>,
      errorState: MutableState<String?>,
    ) {
              // Cleared before the launch, so the dialog is already closed while the request is
              // pending, and stays closed if it fails.
              reportPostState.value = null
              scope.launch {
              val result = runCatching {
                backend.blockUser(post.authorId)
              }
              if (result.isSuccess) {
                // Drops every post whose authorId matches, not only the reported one; three posts
                // by that author in a feed of ten leave seven.
                posts.removeAll { sameAuthor(post, it) }
                // The selection is cleared too when it belongs to the blocked author, so it never
                // refers to a post just removed from the list.
                if (selectedPostState.value?.authorId == post.authorId) {
                  selectedPostState.value = null
                }
                noticeState.value = "Member blocked."
              }
              // Runs only on failure, because exceptionOrNull is null on success; the notice is
              // then left unchanged.
              result.exceptionOrNull()?.let { errorState.value = it.message }
            }
            }

    private fun dismissReportPost(reportPostState: MutableState<BackendCommunityPost?>) {
              reportPostState.value = null
            }

    private fun sameAuthor(post: BackendCommunityPost, otherPost: BackendCommunityPost): kotlin.Boolean = otherPost.authorId == post.authorId
  }
}
