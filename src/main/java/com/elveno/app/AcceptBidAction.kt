/*
 * Accepts a bid on the backend and then syncs local state: the returned job replaces the local
 * copy, that job's bids are reloaded, an audit entry is recorded and a snackbar confirms the
 * booking. On failure only a snackbar error is shown.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun acceptBidAction(
    backend: NeighborsBackend,
    remoteJobId: String,
    remoteBidId: String,
    selectedJob: LocalJob,
    jobs: MutableList<LocalJob>,
    user: MutableState<LocalUser>,
    scope: CoroutineScope,
    bids: MutableList<LocalBid>,
    snackbarMessage: MutableState<String?>,
    auditLog: MutableList<AuditEntry>,
    nextAuditId: MutableIntState
) {
    // runCatching catches every throwable, so cancellation is rethrown in onFailure rather than
    // shown as an error.
    runCatching {
        backend.acceptBid(remoteJobId, remoteBidId)
    }.onSuccess { job ->
        replaceJob(jobs, user, job, selectedJob)
        // Bids are reloaded rather than patched locally, for the job whose bid was accepted.
        loadBidsForJob(jobs, scope, backend, bids, user, snackbarMessage, selectedJob.id)
        logAction(auditLog, nextAuditId, user.value.name, "Accepted bid and confirmed booking", selectedJob.title)
        snackbarMessage.value = "Bid accepted and booking confirmed"
    }.onFailure { error ->
        if (error is CancellationException) throw error
        snackbarMessage.value = error.userMessage("Accept bid failed")
    }
}
