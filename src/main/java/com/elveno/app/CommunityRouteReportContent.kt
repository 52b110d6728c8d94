/*
 * Renders the confirm button of the report dialog for one post. A press clears reportPostState so
 * the dialog closes, then starts reportCommunityPost in a coroutine on the given scope.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Confirm button of the report dialog shown for [post].
 */
internal class CommunityRouteReportContent(
  private val scope: CoroutineScope,
  private val backend: NeighborsBackend,
  private val post: BackendCommunityPost,
  private val reportPostState: MutableState<BackendCommunityPost?>,
  private val noticeState: MutableState<String?>,
  private val errorState: MutableState<String?>,
) {

  @Composable
  operator fun invoke() {
    TextButton(
      onClick = {
        onReportPost(
          scope = scope,
          reportPostState = reportPostState,
          backend = backend,
          post = post,
          noticeState = noticeState,
          errorState = errorState,
        )
      },
    ) {
      Text("Report")
    }
  }

  private companion object {

    /** Closes the dialog, then sends the report in the background. */
    private fun onReportPost(
      scope: CoroutineScope,
      reportPostState: MutableState<BackendCommunityPost?>,
      backend: NeighborsBackend,
      post: BackendCommunityPost,
      noticeState: MutableState<String?>,
      errorState: MutableState<String?>,
    ) {
      reportPostState.value = null
      // The launch runs after the dialog has closed, so the dialog cannot show the outcome. The
      // notice and error states are handed to reportCommunityPost instead.
      scope.launch {
        reportCommunityPost(backend, post, noticeState, errorState)
      }
    }
  }
}
