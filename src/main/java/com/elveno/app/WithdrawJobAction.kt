/*
 * Withdraws an open job or cancels a booking through the backend with a reason, then refreshes the
 * local job and its bids and shows a snackbar; jobActionInProgress is cleared however it ends.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

private suspend fun withdrawJobAction(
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
        val updated = backend.withdrawJob(remoteJobId, reason)
        replaceJob(jobs, user, updated, selectedJob)
        loadBidsForJob(jobs, scope, backend, bids, user, snackbarMessage, selectedJob.id)
        // The wording checks selectedJob, which holds the status from before the call: Open gives
        // "Job withdrawn", any other status gives "Booking cancelled".
        snackbarMessage.value = if (selectedJob.status == JobStatus.Open) "Job withdrawn" else "Booking cancelled"
    } catch (error: Exception) {
        if (error is CancellationException) throw error
        snackbarMessage.value = error.userMessage("Cancellation failed")
    } finally {
        jobActionInProgress.value = null
    }
}
