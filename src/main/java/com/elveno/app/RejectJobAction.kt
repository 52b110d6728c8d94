/*
 * Declines a booking with a reason through the backend, replaces the local job with the result,
 * reloads its bids and shows a snackbar; jobActionInProgress is cleared however the call ends.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun rejectJobAction(
    backend: NeighborsBackend,
    remoteJobId: String,
    reason: String,
    selectedJob: LocalJob,
    jobs: SnapshotStateList<LocalJob>,
    user: MutableState<LocalUser>,
    scope: CoroutineScope,
    bids: SnapshotStateList<LocalBid>,
    snackbarMessage: MutableState<String?>,
    jobActionInProgress: MutableState<String?>,
) {
    try {
        val updated = backend.rejectJob(remoteJobId, reason)
        replaceJob(jobs, user, updated, selectedJob)
        loadBidsForJob(jobs, scope, backend, bids, user, snackbarMessage, selectedJob.id)
        // Reached only if both refresh calls return; if loading bids throws, the failure text is
        // shown although the backend call succeeded.
        snackbarMessage.value = "Booking declined; customer notified"
    } catch (error: Exception) {
        if (error is CancellationException) throw error
        snackbarMessage.value = error.userMessage("Booking decline failed")
    } finally {
        jobActionInProgress.value = null
    }
}
