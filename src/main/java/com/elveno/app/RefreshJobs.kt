/*
 * Reloads the region's job list for the current user from userState. For workers, it also replaces
 * that worker's bids, but only after the jobs load successfully.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal suspend fun refreshJobs(
    backend: NeighborsBackend,
    userState: MutableState<LocalUser>,
    jobs: MutableList<LocalJob>,
    bids: MutableList<LocalBid>,
    snackbarMessage: MutableState<String?>
) {
    runCatching { backend.jobs(userState.value.regionId) }
        .onSuccess { remoteJobs ->
            jobs.clear()
            jobs.addAll(remoteJobs.map { it.toLocalJob(userState.value) })
            if (userState.value.role == UserRole.Worker) {
                // A failure to load bids is ignored; only job errors are reported.
                runCatching { backend.myBids() }
                    .onSuccess { remoteBids ->
                        bids.removeAll { it.workerName == userState.value.name }
                        bids.addAll(remoteBids.map { it.toLocalBid(userState.value.currency) })
                    }
            }
        }.onFailure { error ->
            snackbarMessage.value = userMessage(error, "Could not load jobs")
        }
}
