/*
 * Immutable record of one worker's profile; as a data class it gets value equality and copy.
 */
package com.elveno.app

/**
 * Rate, radius, rating and the cancellation and dispute rates are held as unparsed text, while
 * counts are Int; only regionId, latitude, longitude and photoUrl may be null.
 */
data class BackendWorkerProfile(
    val userId: String,
    val displayName: String,
    val regionId: String?,
    val headline: String,
    val categories: List<String>,
    val rateType: String,
    val baseRate: String,
    val serviceArea: String,
    val latitude: Double?,
    val longitude: Double?,
    val serviceRadiusKm: String,
    val availability: String,
    val bio: String,
    val photoUrl: String?,
    val galleryUrls: List<String>,
    val languages: List<String>,
    val tools: List<String>,
    val yearsExperience: Int,
    val verificationStatus: String,
    val badges: List<String>,
    val rating: String,
    val completedJobs: Int,
    val responseTimeMinutes: Int,
    val cancellationRate: String,
    val disputeRate: String,
    val active: Boolean,
    val trustSummary: List<String>
)
