/*
 * Records one job event, linked by jobId, with optional media, note and position.
 */
package com.elveno.app

/**
 * Callers must pass all eleven fields; seven may be null.
 */
data class BackendJobEvidenceEvent(
    val id: String,
    val jobId: String,
    val actorName: String,
    val type: String,
    val storageKey: String?,
    val mimeType: String?,
    val note: String?,
    val latitude: Double?,
    val longitude: Double?,
    val locationLabel: String?,
    val createdAt: String?
)
