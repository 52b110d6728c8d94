/*
 * Sends a dispute and its reason to the backend. On success it marks the matching local job as
 * Disputed in both status and assurance state, stores the reason as its issue report, logs the
 * action and sets a snackbar. On failure it only sets a snackbar error text.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

// Private state-sync wrappers (per-lambda, tiny params).
private fun mainShellSetSnackbar(state: MutableState<String?>, value: String?) { state.value = value }

internal suspend fun CoroutineScope.disputeJobAction(backend: NeighborsBackend, remoteJobId: String, reason: String, jobs: SnapshotStateList<LocalJob>, job: LocalJob, jobId: Int, user: MutableState<LocalUser>, auditLog: SnapshotStateList<String>, nextAuditId: MutableIntState, snackbarMessage: MutableState<String?>) {
        runCatching { backend.dispute(remoteJobId, reason) }
            .onSuccess {
                val index = jobs.indexOfFirst { it.id == jobId }
                // If no job has jobId, index is -1 and the list stays unchanged, but the log entry
                // and snackbar still follow.
                if (index >= 0) {
                    jobs[index] = jobs[index].copy(status = JobStatus.Disputed, assuranceState = AssuranceState.Disputed, issueReport = reason)
                }
                mainShellLogAction(auditLog, nextAuditId, user.value.name, "Opened dispute", job.title)
                mainShellSetSnackbar(snackbarMessage, "Dispute sent to admin review")
            }
            .onFailure {
                mainShellSetSnackbar(snackbarMessage, it.userMessage("Dispute failed"))
            }
    }
