/*
 * Accepts a service request through the backend, swaps the returned job into the local list,
 * reloads its bids and reports the result in the snackbar. Whatever the outcome,
 * jobActionInProgress is reset to null when the call ends.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun acceptRequestAction(
    backend: NeighborsBackend,
    remoteJobId: String,
    selectedJob: LocalJob,
    jobs: SnapshotStateList<LocalJob>,
    user: MutableState<LocalUser>,
    scope: CoroutineScope,
    bids: SnapshotStateList<LocalBid>,
    snackbarMessage: MutableState<String?>,
    jobActionInProgress: MutableState<String?>,
) {
    try {
        val updated = backend.acceptServiceRequest(remoteJobId)
        replaceJob(jobs, user, updated, selectedJob)
        loadBidsForJob(jobs, scope, backend, bids, user, snackbarMessage, selectedJob.id)
        snackbarMessage.value = "Request accepted; customer notified"
    } catch (error: Exception) {
        // Cancellation is rethrown so the coroutine stops rather than showing a failure message.
        if (error is CancellationException) throw error
        snackbarMessage.value = error.userMessage("Request acceptance failed")
    } finally {
        jobActionInProgress.value = null
    }
}
