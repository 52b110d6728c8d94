/*
 * Pairs a required challengeId with a required nonce, neither nullable.
 */
package com.elveno.app

data class BackendGoogleOptions(
    val challengeId: String,
    val nonce: String,
)
