/*
 * Sends an admin approve-or-reject decision for a worker verification. On success it writes a
 * local audit entry, refreshes the admin lists without showing errors and confirms with a snackbar
 * message. On failure it only sets an error message.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun reviewVerificationAndRefresh(
    backend: NeighborsBackend,
    remoteId: String,
    status: VerificationStatus,
    request: VerificationRequest,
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
    // The backend receives only a boolean: Approved sends true, and every other VerificationStatus
    // sends false.
    runCatching { backend.reviewVerification(remoteId, status == VerificationStatus.Approved, "Reviewed in Neighbors Android admin") }
        .onSuccess {
            // The status name is lowercased, so Approved is logged as "Verification approved"
            // against the worker's name.
            logAction(auditLog, nextAuditId, "Admin", "Verification ${status.name.lowercase()}", request.workerName)
            refreshAdminData(
                scope, user, backend,
                adminJobs, adminDisputes, adminAuditEvents, adminUsers, verifications,
                adminSummary, snackbarMessage, false,
            )
            snackbarMessage.value = "Verification updated"
        }
        .onFailure { snackbarMessage.value = it.userMessage("Verification update failed") }
}
