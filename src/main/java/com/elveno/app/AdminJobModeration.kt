/*
 * Sends an admin review decision for one job to the backend and, only if that call succeeds,
 * appends an audit entry, reloads the admin lists and summary, and sets a confirmation snackbar.
 * runCatching catches any exception from reviewAdminJob, so a failure leaves the audit log and
 * admin lists untouched and only sets the snackbar.
 */
package com.elveno.app

import N.b0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal suspend fun adminJobModeration(
    backend: NeighborsBackend,
    jobId: String,
    status: String,
    auditLog: SnapshotStateList<BackendAuditEvent>,
    nextAuditId: b0_2,
    scope: CoroutineScope,
    userState: MutableState<LocalUser?>,
    adminJobs: SnapshotStateList<BackendAdminJob>,
    adminDisputes: SnapshotStateList<BackendDispute>,
    adminAuditEvents: SnapshotStateList<BackendAdminAudit>,
    adminUsers: SnapshotStateList<BackendAdminUser>,
    verifications: SnapshotStateList<VerificationRequest>,
    adminSummary: MutableState<BackendAdminSummary?>,
    snackbarMessage: MutableState<String?>
) {
    runCatching {
        backend.reviewAdminJob(jobId, status, "Reviewed from Neighbors Android admin")
    }.onSuccess {
        logAction(auditLog, nextAuditId, "Admin", "Job moderation " + status, jobId)
        refreshAdminData(
            scope,
            userState,
            backend,
            adminJobs,
            adminDisputes,
            adminAuditEvents,
            adminUsers,
            verifications,
            adminSummary,
            snackbarMessage,
            false
        )
        // Assigned after refreshAdminData returns, so it replaces any snackbar text that call had
        // set by then.
        snackbarMessage.value = "Job moderation updated"
    }.onFailure {
        snackbarMessage.value = it.userMessage("Job moderation failed")
    }
}
