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
    selectedJobIdState: MutableIntState,
    scope: CoroutineScope,
    bids: MutableList<LocalBid>,
    snackbarMessage: MutableState<String?>,
    auditLog: MutableList<AuditEntry>,
    nextAuditId: MutableIntState
) {
    // The local job is only changed after the backend accepts, so a failed call leaves the list
    // untouched.
    runCatching {
        backend.acceptBid(remoteJobId, remoteBidId)
    }.onSuccess { job ->
        replaceJob(jobs, user, job, selectedJob)
        // Bids are reloaded rather than patched locally. The reload uses the currently selected
        // job id, which can differ from selectedJob if the selection changed while awaiting.
        loadBidsForJob(jobs, scope, backend, bids, user, snackbarMessage, selectedJobIdState.intValue)
        logAction(auditLog, nextAuditId, user.value.name, "Accepted bid and confirmed booking", selectedJob.title)
        snackbarMessage.value = "Bid accepted and booking confirmed"
    }.onFailure { error ->
        if (error is CancellationException) throw error
        snackbarMessage.value = error.userMessage("Accept bid failed")
    }
}
