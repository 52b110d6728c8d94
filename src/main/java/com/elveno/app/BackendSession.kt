/*
 * Pairs access and refresh tokens with a user and flags for new-user and onboarding status.
 */
package com.elveno.app

data class BackendSession(
    val accessToken: String,
    val refreshToken: String,
    val user: BackendUser,
    val isNewUser: Boolean,
    val needsOnboarding: Boolean,
)
