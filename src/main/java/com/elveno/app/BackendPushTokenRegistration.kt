/*
 * Immutable record of one push token registration, including whether it is active.
 */
package com.elveno.app

data class BackendPushTokenRegistration(
    val tokenHash: String,
    val platform: String,
    val provider: String,
    val active: Boolean,
)
