/*
 * Passkey sign-in: fetch request options, let the credential client answer them, then return the
 * backend's verification response.
 */
package com.elveno.app

internal suspend fun passkeySignIn(
    backend: NeighborsBackend,
    credentials: CredentialAuthClient
): AuthenticationResponse {
    val options = backend.passkeyAuthenticationOptions()
    val token = credentials.authenticateWithPasskey(options.requestJson)
    return backend.completePasskeyAuthentication(options.challengeId, token)
}
