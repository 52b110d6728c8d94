/*
 * Enrolls a new passkey in three backend and credential steps: fetch creation options, have the
 * credential client create the passkey, then send its response back to finish enrollment. On
 * success it stores the returned tokens and rebuilds the local user. It then updates the session,
 * persists it on the IO dispatcher and reloads the passkey list. A failure in any of the three
 * steps shows an error message instead.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PasskeyEnrollAction(
    private val backend: NeighborsBackend,
    private val credentialAuth: CredentialAuthClient,
    private val sessionTokens: SessionTokenState,
    private val regionsState: MutableState<List<BackendRegion>>,
    private val userState: MutableState<LocalUser>,
    private val sessionState: MutableState<AppSession?>,
    private val sessionStore: SecureSessionStore,
    private val snackbarMessage: MutableState<String?>,
    private val passkeysState: MutableState<List<BackendPasskey>?>,
    private val passkeyEnrollmentInProgress: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            val options = backend.passkeyEnrollmentOptions()
            val response = credentialAuth.createPasskey(options.requestJson)
            // The value of this last call becomes fresh in onSuccess, carrying the new access
            // token, refresh token and backend user.
            backend.completePasskeyEnrollment(options.challengeId, response)
        }.onSuccess { fresh ->
            sessionTokens.update(fresh.accessToken, fresh.refreshToken)
            val current = userState.value
            // The avatar URI, active role, setup location and language are taken from the current
            // user, so enrollment does not reset them to whatever the backend user holds.
            val nextUser = fresh.user.toLocalUser(regionsState.value, current.avatarUri)
                .withActiveMode(current.role)
                .copy(
                    setupLocation = current.setupLocation,
                    language = current.language,
                )
            userState.value = nextUser
            sessionState.value = AppSession(fresh.accessToken, fresh.refreshToken, nextUser)
            // This runs inside onSuccess, so an exception here is not caught by the outer
            // runCatching; a failed save is caught here and the in-memory session is kept.
            runCatching {
                withContext(Dispatchers.IO) {
                    sessionStore.saveSession(fresh.accessToken, fresh.refreshToken, nextUser.toCacheJson())
                }
            }
            snackbarMessage.value = "Passkey added to your account"
            // A failed reload is ignored, leaving the previous passkeysState in place while the
            // success message still shows.
            runCatching { backend.passkeys() }
                .onSuccess { passkeys -> passkeysState.value = passkeys }
        }.onFailure { error ->
            snackbarMessage.value = error.userMessage("Passkey setup failed")
        }
        // Cleared after either branch has run, so the UI no longer treats enrollment as in
        // progress.
        passkeyEnrollmentInProgress.value = false
    }
}
