/*
 * Revokes the one passkey given at construction and refreshes the stored passkey list, reporting
 * the result through the snackbar message.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class PasskeyRemoveAction(
    private val backend: NeighborsBackend,
    private val passkey: BackendPasskey,
    private val passkeysState: MutableState<List<BackendPasskey>?>,
    private val snackbarMessage: MutableState<String?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            backend.revokePasskey(passkey.id)
            // The list is refetched rather than edited locally; if the revoke or the refetch
            // fails, passkeysState keeps its old value.
            backend.passkeys()
        }
            .onSuccess { passkeys ->
                passkeysState.value = passkeys
                snackbarMessage.value = "Passkey removed"
            }
            .onFailure { error ->
                snackbarMessage.value = error.userMessage("Passkey could not be removed")
            }
    }
}
