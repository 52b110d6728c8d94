/*
 * Immutable user profile where phone, region and avatar may be null, rating is kept as text, and
 * completed jobs is a count.
 */
package com.elveno.app

data class BackendUser(
    val id: String,
    val phoneE164: String?,
    val phoneVerified: Boolean,
    val displayName: String,
    val role: String,
    val regionId: String?,
    val avatarUrl: String?,
    val rating: String,
    val completedJobs: Int,
)
