/*
 * Shows the session-expired message first, then runs the logout callback.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal fun sessionExpired(
    snackbarMessage: MutableState<String?>,
    onLogout: () -> Unit,
) {
    snackbarMessage.value = "Secure session expired. Please sign in again."
    onLogout()
}
