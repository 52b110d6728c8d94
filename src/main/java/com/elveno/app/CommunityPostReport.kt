/*
 * Reports a post with a fixed reason. Success sets a confirmation notice; failure stores the
 * exception message, which may be null, in error.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal suspend fun reportCommunityPostAction(
    backend: NeighborsBackend,
    post: BackendCommunityPost,
    notice: MutableState<String?>,
    error: MutableState<String?>,
) {
    runCatching {
        backend.reportCommunityPost(
            postId = post.id,
            reason = "Unsafe, misleading, abusive, or unrelated marketplace content",
        )
    }
        .onSuccess { notice.value = "Report sent to the trust team." }
        .onFailure { reportError -> error.value = reportError.message }
}
