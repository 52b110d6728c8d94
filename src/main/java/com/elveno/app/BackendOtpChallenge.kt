/*
 * Immutable record of a challenge id, with a devOtp value that may be null.
 */
package com.elveno.app

data class BackendOtpChallenge(
    val challengeId: String,
    val devOtp: String?,
)
