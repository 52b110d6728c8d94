/*
 * Requests account deletion from the backend and puts either its reply message or a failure text
 * in the snackbar.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal suspend fun deleteAccountAndLogout(
    backend: NeighborsBackend,
    onLogout: () -> Unit,
    snackbarMessage: MutableState<String?>,
) {
    runCatching { backend.deleteMyAccount() }
        .onSuccess { resp ->
            snackbarMessage.value = resp.message
            // Any other status leaves the user signed in; only the message is shown.
            if (resp.status == "COMPLETED") {
                onLogout()
            }
        }
        .onFailure { snackbarMessage.value = it.userMessage("Account deletion request failed") }
}
