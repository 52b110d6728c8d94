/*
 * Holds one job record with its customer, category, budget range and two separate status strings,
 * job and moderation, all in read-only properties.
 */
package com.elveno.app

/**
 * As a data class, two jobs compare equal only when every property listed here matches, including
 * nullable ones.
 */
data class BackendAdminJob(
    val id: String,
    val customerId: String,
    val customerName: String,
    val customerPhone: String,
    val requestedWorkerName: String?,
    val regionId: String,
    val category: String,
    val title: String,
    val description: String,
    val locationLabel: String,
    val budgetMin: String,
    val budgetMax: String,
    val jobStatus: String,
    val moderationStatus: String,
    val moderationNotes: String,
    val scheduledFor: String?,
    val createdAt: String?,
)
