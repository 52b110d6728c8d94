/*
 * Immutable user profile record whose generated equality and copy cover every field, including the
 * defaults.
 */
package com.elveno.app

/**
 * accountRole falls back to whatever role was passed unless the caller sets it separately.
 */
data class LocalUser(
    val name: String,
    val phone: String,
    val role: UserRole,
    val region: String,
    val phoneVerified: Boolean = false,
    val accountRole: UserRole = role,
    val regionId: String = "ae-dxb",
    val currency: String = "AED",
    val backendId: String? = null,
    val avatarUri: String? = null,
    val setupLocation: String = "",
    val language: String = ""
)
