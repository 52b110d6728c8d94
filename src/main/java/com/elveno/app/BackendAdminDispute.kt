/*
 * Immutable dispute record carrying job, customer and raiser details, where only createdAt can be
 * null.
 */
package com.elveno.app

data class BackendAdminDispute(
    val id: String,
    val jobId: String,
    val jobTitle: String,
    val category: String,
    val customerName: String,
    val raisedByName: String,
    val reason: String,
    val status: String,
    val adminNotes: String,
    val createdAt: String?
)
