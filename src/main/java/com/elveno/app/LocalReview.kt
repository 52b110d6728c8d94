/*
 * Immutable record of one job review, holding its rating, comment, photo URIs and an optional
 * creation-time string.
 */
package com.elveno.app

data class LocalReview(
    val id: Int,
    val jobId: Int,
    val reviewerName: String,
    val targetName: String,
    val rating: Int,
    val comment: String,
    val photoUris: List<String>,
    val createdAt: String? = null
)
