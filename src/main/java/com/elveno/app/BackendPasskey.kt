/*
 * Immutable record of one passkey; its timestamps may be null, while both backup flags are
 * required.
 */
package com.elveno.app

data class BackendPasskey(
    val id: String,
    val createdAt: String?,
    val lastUsedAt: String?,
    val backupEligible: Boolean,
    val backupState: Boolean,
)
