/*
 * Carries one job's fields as read-only values; budget bounds are strings, while coordinates,
 * schedule and accepted bid may be null.
 */
package com.elveno.app

/**
 * Only the last five fields have defaults, so callers may omit them.
 */
data class BackendJob(
    val id: String,
    val customerId: String,
    val regionId: String,
    val category: String,
    val title: String,
    val description: String,
    val locationLabel: String,
    val latitude: Double?,
    val longitude: Double?,
    val scheduledFor: String?,
    val budgetMin: String,
    val budgetMax: String,
    val moderationStatus: String,
    val status: String,
    val acceptedBidId: String?,
    val media: List<BackendMediaAsset> = emptyList(),
    val currentUserHasRated: Boolean = false,
    val createdAt: String? = null,
    val customerName: String? = null,
    val customerAvatarUrl: String? = null
)
