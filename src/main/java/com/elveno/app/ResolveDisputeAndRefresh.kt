/*
 * Sends an admin dispute decision to the backend. On success it marks the matching local job
 * completed, records an audit entry, refreshes the admin data and confirms in the snackbar. On
 * failure it only sets an error message and leaves local state untouched.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun resolveDisputeAndRefresh(
    backend: NeighborsBackend,
    disputeId: String,
    status: String,
    jobs: MutableList<LocalJob>,
    auditLog: MutableList<AuditItem>,
    nextAuditId: MutableIntState,
    scope: CoroutineScope,
    user: MutableState<LocalUser?>,
    adminJobs: MutableList<BackendAdminJob>,
    adminDisputes: MutableList<AdminDisputeItem>,
    adminAuditEvents: MutableList<AdminAuditItem>,
    adminUsers: MutableList<AdminUserItem>,
    verifications: MutableList<VerificationRequest>,
    adminSummary: MutableState<AdminSummary?>,
    snackbarMessage: MutableState<String?>,
) {
    runCatching { backend.reviewAdminDispute(disputeId, status, "Resolved from Neighbors Android admin") }
        .onSuccess {
            // The dispute id may match either the job's remote id or its local id
            jobs.indexOfFirst { it.remoteId == disputeId || it.id.toString() == disputeId }.takeIf { it >= 0 }?.let { index ->
                val released = status == "RESOLVED_RELEASED"
                // For example, status RESOLVED_RELEASED gives AssuranceState.Released, and any
                // other status gives ReviewWindow; either way the job becomes Completed and its
                // issue report is cleared.
                jobs[index] = jobs[index].copy(status = JobStatus.Completed, assuranceState = if (released) AssuranceState.Released else AssuranceState.ReviewWindow, issueReport = null)
            }
            // The entry is logged under the dispute id even when no local job matched.
            logAction(auditLog, nextAuditId, "Admin", "Resolved dispute $status", disputeId)
            // Passes showErrors false, unlike the after-load refresh.
            refreshAdminData(
                scope, user, backend,
                adminJobs, adminDisputes, adminAuditEvents, adminUsers, verifications,
                adminSummary, snackbarMessage, false,
            )
            snackbarMessage.value = "Dispute resolved"
        }
        .onFailure { snackbarMessage.value = it.userMessage("Dispute update failed") }
}
