/*
 * Holds one job rating: reviewer and target names, an integer score, a comment, media storage keys
 * and a creation time that may be null.
 */
package com.elveno.app

data class BackendRating(
    val id: String,
    val jobId: String,
    val reviewerName: String,
    val targetName: String,
    val score: Int,
    val comment: String,
    val mediaStorageKeys: List<String>,
    val createdAt: String?
)
