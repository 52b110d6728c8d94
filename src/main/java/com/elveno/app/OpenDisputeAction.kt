/*
 * Opens a dispute for a job on the backend, then marks the matching local job as disputed and
 * stores the reason as its issue report, before logging and showing a snackbar.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

internal suspend fun openDisputeAction(
    backend: NeighborsBackend,
    remoteJobId: String,
    reason: String,
    jobs: MutableList<LocalJob>,
    selectedJob: LocalJob,
    user: MutableState<LocalUser>,
    auditLog: MutableList<AuditEntry>,
    nextAuditIdState: MutableIntState,
    snackbarMessage: MutableState<String?>
) {
    // Any throwable, cancellation included, is caught by runCatching. Cancellation is rethrown in
    // onFailure so the coroutine still stops, and any other error becomes a snackbar message while
    // the local job list stays unchanged.
    runCatching {
        backend.dispute(remoteJobId, reason)
    }.onSuccess {
        // Status and assurance state are both set to Disputed together. If the disputed job is
        // gone, only the log and snackbar happen.
        val index = jobs.indexOfFirst { it.id == selectedJob.id }
        if (index >= 0) {
            jobs[index] = jobs[index].copy(status = JobStatus.Disputed, assuranceState = AssuranceState.Disputed, issueReport = reason)
        }
        logAction(auditLog, nextAuditIdState, user.value.name, "Opened dispute", selectedJob.title)
        snackbarMessage.value = "Dispute sent to admin review"
    }.onFailure { error ->
        if (error is CancellationException) throw error
        snackbarMessage.value = error.userMessage("Dispute failed")
    }
}
