/*
 * Registers a new passkey: the backend builds creation options for the trimmed name and region,
 * the credential client creates the passkey, and the backend finishes sign-up with the challenge.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal suspend fun registerPasskey(
    backend: NeighborsBackend,
    credentials: CredentialAuthClient,
    selectedRegionId: MutableState<String>,
    displayName: MutableState<String>
): AuthenticationResponse {
    val options = backend.passkeyRegistrationOptions(
        displayName = displayName.value.trim(),
        regionId = selectedRegionId.value,
        role = "CUSTOMER"
    )
    val token = credentials.createPasskey(options.requestJson)
    // The challenge id ties this result to the options fetched above.
    return backend.completePasskeyRegistration(options.challengeId, token)
}
