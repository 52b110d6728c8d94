/*
 * Immutable record of one worker's verification request: status, evidence type and reference,
 * admin notes, and an optional creation time.
 */
package com.elveno.app

data class BackendAdminVerification(
    val id: String,
    val workerId: String,
    val workerName: String,
    val status: String,
    val evidenceType: String,
    val evidenceRef: String,
    val adminNotes: String,
    val createdAt: String?,
)
