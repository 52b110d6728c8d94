/*
 * Requests an account-recovery code for the trimmed phone and selected region. On success it
 * stores the challenge id and dev OTP and switches to code entry; on failure it sets an error
 * message.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal suspend fun sendRecoveryCode(
    backend: NeighborsBackend,
    phone: MutableState<String>,
    selectedRegionId: MutableState<String>,
    recoveryChallengeId: MutableState<String?>,
    devOtp: MutableState<String?>,
    mode: MutableState<AuthenticationMode>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    runCatching {
        backend.requestRecovery(phone.value.trim(), selectedRegionId.value)
    }.onSuccess { challenge ->
        recoveryChallengeId.value = challenge.challengeId
        // May be null; it is copied as returned.
        devOtp.value = challenge.devOtp
        mode.value = AuthenticationMode.RecoveryCode
    }.onFailure { failure ->
        error.value = authErrorMessage(failure)
    }
    // Runs after either branch, so loading is reset on success and failure alike.
    loading.value = false
}
