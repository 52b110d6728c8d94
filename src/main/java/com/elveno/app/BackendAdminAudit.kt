/*
 * Immutable audit entry in which only actorName and createdAt can be null.
 */
package com.elveno.app

data class BackendAdminAudit(
    val id: String,
    val actorName: String?,
    val action: String,
    val subjectType: String,
    val subjectId: String,
    val metadata: String,
    val createdAt: String?
)
