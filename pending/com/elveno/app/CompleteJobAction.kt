/*
 * Calls the backend to complete a remote job. On success it passes the returned DTO and the old
 * job to mainShellReplaceJob, then calls mainShellLoadEvidenceForJob and mainShellLogAction, and
 * sets a snackbar text chosen by the user's role. On failure it only sets a snackbar text built by
 * userMessage.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

// Private state-sync wrappers (per-lambda, tiny params).
private fun mainShellSetSnackbar(state: MutableState<String?>, value: String?) { state.value = value }

internal suspend fun CoroutineScope.completeJobAction(backend: NeighborsBackend, remoteJobId: String, job: LocalJob, jobId: Int, jobs: SnapshotStateList<LocalJob>, user: MutableState<LocalUser>, scope: CoroutineScope, evidence: SnapshotStateList<BackendEvidence>, snackbarMessage: MutableState<String?>, auditLog: SnapshotStateList<String>, nextAuditId: MutableIntState) {
        // runCatching turns any exception from completeJob into the failure branch instead of
        // letting it reach the caller's coroutine.
        runCatching { backend.completeJob(remoteJobId) }
            .onSuccess { dto ->
                mainShellReplaceJob(jobs, user, dto, job)
                mainShellLoadEvidenceForJob(jobs, scope, backend, evidence, snackbarMessage, jobId)
                mainShellLogAction(auditLog, nextAuditId, user.value.name, "Updated completion state", job.title)
                // A Customer role gets "Completion confirmed"; every other role gets the
                // sent-for-confirmation text.
                mainShellSetSnackbar(snackbarMessage, if (user.value.role == UserRole.Customer) "Completion confirmed" else "Sent to customer for confirmation")
            }
            .onFailure {
                mainShellSetSnackbar(snackbarMessage, it.userMessage("Completion failed"))
            }
    }
