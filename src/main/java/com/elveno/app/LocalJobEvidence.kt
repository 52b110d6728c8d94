/*
 * Records one piece of evidence linked to a job only by its integer jobId.
 */
package com.elveno.app

/**
 * Every field after type is optional and defaults to null.
 */
internal data class LocalJobEvidence(
    val id: Int,
    val jobId: Int,
    val actorName: String,
    val type: String,
    val storageKey: String? = null,
    val note: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val locationLabel: String? = null,
    val remoteId: String? = null,
    val createdAt: String? = null
)
