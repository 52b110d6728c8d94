/*
 * Holds one user record: role, account status, rating kept as text, a completed-job count, and
 * nullable phone, region and creation time.
 */
package com.elveno.app

data class BackendAdminUser(
    val id: String,
    val displayName: String,
    val phoneE164: String?,
    val role: String,
    val regionId: String?,
    val accountStatus: String,
    val rating: String,
    val completedJobs: Int,
    val createdAt: String?,
)
