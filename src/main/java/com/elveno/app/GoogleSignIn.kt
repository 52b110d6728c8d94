/*
 * Signs a customer in with Google: the backend issues a nonce and challenge for the selected
 * region, the credential client returns an ID token, and the backend completes sign-in with both.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal suspend fun googleSignIn(
    backend: NeighborsBackend,
    credentials: CredentialAuthClient,
    selectedRegionId: MutableState<String>
): AuthenticationResponse {
    val options = backend.googleOptions(selectedRegionId.value, "CUSTOMER")
    // Try authorized accounts first, then fall back to all accounts.
    val token = runCatching {
        credentials.authenticateWithGoogle("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com", options.nonce, true)
    }.getOrElse {
        credentials.authenticateWithGoogle("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com", options.nonce, false)
    }
    return backend.completeGoogle(options.challengeId, token)
}
