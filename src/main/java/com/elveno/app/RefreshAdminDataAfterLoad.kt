/*
 * Reloads the admin jobs, disputes, audit events, users, verifications and summary after a load by
 * delegating to refreshAdminData with showErrors set to true, while the dispute and verification
 * actions pass false.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun refreshAdminDataAfterLoad(
    scope: CoroutineScope,
    user: MutableState<LocalUser?>,
    backend: NeighborsBackend,
    adminJobs: MutableList<BackendAdminJob>,
    adminDisputes: MutableList<AdminDisputeItem>,
    adminAuditEvents: MutableList<AdminAuditItem>,
    adminUsers: MutableList<AdminUserItem>,
    verifications: MutableList<VerificationRequest>,
    adminSummary: MutableState<AdminSummary?>,
    snackbarMessage: MutableState<String?>,
) {
    // Named arguments keep the many same-typed list and state parameters from being swapped by
    // position.
    refreshAdminData(
        scope = scope,
        user = user,
        backend = backend,
        adminJobs = adminJobs,
        adminDisputes = adminDisputes,
        adminAuditEvents = adminAuditEvents,
        adminUsers = adminUsers,
        verifications = verifications,
        adminSummary = adminSummary,
        snackbarMessage = snackbarMessage,
        showErrors = true,
    )
}
