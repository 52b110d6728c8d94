/*
 * Fetches a job's bids and, on success, replaces the local entries with the fetched ones,
 * converted to the user's currency; on failure the list stays unchanged.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal suspend fun loadBidsForJob(
    backend: NeighborsBackend,
    remoteJobId: String,
    bids: MutableList<LocalBid>,
    jobId: Int,
    userState: MutableState<LocalUser>,
    job: LocalJob,
    snackbarMessage: MutableState<String?>,
) {
    runCatching { backend.bids(remoteJobId) }
        .onSuccess { remoteBids ->
            bids.removeAll(IdActionHandler(jobId, 2) as (LocalBid) -> Boolean)
            bids += remoteBids.map { it.toLocalBid(userState.value.currency) }
        }
        .exceptionOrNull()
        // Only the job's owner is told about the failure.
        ?.takeIf { job.customerId == userState.value.backendId }
        ?.let { snackbarMessage.value = userMessage(it, "Could not load bids") }
}

/**
 * Predicate that is true when the bid belongs to the given job.
 */
internal fun matchesJobId(jobId: Int, bid: LocalBid): Boolean =
    bid.jobId == jobId
