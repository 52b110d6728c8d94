/*
 * Pairs a challenge id with request data that is kept as an unparsed string.
 */
package com.elveno.app

data class BackendPasskeyOptions(
    val challengeId: String,
    val requestJson: String,
)
