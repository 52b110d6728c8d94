/*
 * Changes one account's status through the backend and, only on success, records an audit entry,
 * reloads the admin lists and summary, and confirms in the snackbar. runCatching catches errors
 * from the backend call and turns them into a snackbar message, leaving the audit log and admin
 * lists as they were.
 */
package com.elveno.app

import N.b0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal suspend fun adminUserStatusUpdate(
    backend: NeighborsBackend,
    account: BackendAdminUser,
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
        // The reason text is fixed, so only the status differs between calls.
        backend.updateAdminUserStatus(
            userId = account.id,
            status = status,
            reason = "Admin account action from Neighbors trust console"
        )
    }.onSuccess {
        // The audit target is the display name, while the backend call used account.id.
        logAction(auditLog, nextAuditId, "Admin", "User status " + status, account.displayName)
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
        snackbarMessage.value = account.displayName + " updated"
    }.onFailure {
        snackbarMessage.value = it.userMessage("User status update failed")
    }
}
