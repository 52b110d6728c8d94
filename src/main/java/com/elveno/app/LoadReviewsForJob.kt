/*
 * Fetches one remote job's ratings and, on success, puts them into the shared review list. On
 * failure the list is left unchanged, and a snackbar message is shown only when showErrors is
 * true.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal suspend fun loadReviewsForJob(
    backend: NeighborsBackend,
    remoteJobId: String,
    reviews: MutableList<LocalReview>,
    jobId: Int,
    showErrors: Boolean,
    snackbarMessage: MutableState<String?>
) {
    runCatching { backend.ratings(remoteJobId) }
        .onSuccess { ratings ->
            reviews.removeAll(IdActionHandler(jobId, 3) as (LocalReview) -> Boolean)
            reviews.addAll(ratings.map { it.toLocalReview() })
        }.onFailure { error ->
            if (showErrors) snackbarMessage.value = userMessage(error, "Could not load reviews")
        }
}
