/*
 * Holds one worker's profile as an immutable value covering identity, offered services, location
 * and track record.
 */
package com.elveno.app

/**
 * Being a data class, equality and copy cover every property. Ten properties have no default and
 * must be passed, regionId too even though it may be null. Rating and the rate fields are plain
 * strings with no numeric checks.
 */
data class LocalWorkerProfile(
    val userId: String,
    val displayName: String,
    val regionId: String?,
    val headline: String,
    val categories: List<String>,
    val rateType: String,
    val baseRate: String,
    val serviceArea: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val serviceRadiusKm: Double = 25.0,
    val availability: String,
    val bio: String,
    val photoUri: String? = null,
    val galleryUris: List<String> = emptyList(),
    val languages: List<String> = emptyList(),
    val tools: List<String> = emptyList(),
    val yearsExperience: Int = 0,
    val verificationStatus: String = "NOT_STARTED",
    val badges: List<String> = emptyList(),
    val rating: String = "0",
    val completedJobs: Int = 0,
    val responseTimeMinutes: Int = 0,
    val cancellationRate: String = "0",
    val disputeRate: String = "0",
    val active: Boolean = false,
    val trustSummary: List<String> = emptyList()
)
