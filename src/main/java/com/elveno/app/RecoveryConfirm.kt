/*
 * Confirms a recovery code by sending the challenge id and current OTP text to the backend.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal suspend fun confirmRecoveryCode(backend: NeighborsBackend, challengeId: String, otp: MutableState<String>) =
    backend.confirmRecovery(challengeId, otp.value)
