/*
 * Archives one post through the backend while `working` is true. On success, it removes every list
 * entry whose id matches the post, clears the selection and sets a notice. On failure, it stores
 * the failure message in `error`.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

private class ArchivePostAction(
    private val working: MutableState<Boolean>,
    private val backend: NeighborsBackend,
    private val postToArchive: BackendCommunityPost,
    private val posts: MutableList<BackendCommunityPost>,
    private val selectedPost: MutableState<BackendCommunityPost?>,
    private val notice: MutableState<String?>,
    private val error: MutableState<String?>,
) {
    suspend operator fun invoke() {
        working.value = true
        runCatching {
            archiveCommunityPost(
                backend = backend,
                postId = postToArchive.id,
            )
        }.onSuccess {
            posts.removeAll { post -> post.isSamePost(postToArchive) }
            selectedPost.value = null
            notice.value = "Post removed."
        }.onFailure { failure ->
            error.value = failure.message
        }
        // `runCatching` absorbs the failure, so the busy flag is reset after either outcome.
        working.value = false
    }
}

private fun BackendCommunityPost.isSamePost(other: BackendCommunityPost): Boolean =
    id == other.id
