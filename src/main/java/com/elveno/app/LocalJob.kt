/*
 * Holds one job as an immutable value; every defaulted field falls back to null, an empty photo
 * list, false or QuotePending.
 */
package com.elveno.app

/**
 * As a data class, changes are made with copy(), and equality compares every field, including the
 * order of photoUris.
 */
internal data class LocalJob(
    val id: Int,
    val title: String,
    val category: String,
    val description: String,
    val location: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val budget: String,
    val schedule: String,
    val customerName: String,
    val status: JobStatus,
    val acceptedBidId: Int? = null,
    val photoUris: List<String> = emptyList(),
    val assuranceState: AssuranceState = AssuranceState.QuotePending,
    val issueReport: String? = null,
    val remoteId: String? = null,
    val customerId: String? = null,
    val currentUserHasRated: Boolean = false
)
