package com.elveno.app

/**
 * Defaults to a JOB target with no ids and no reasons.
 */
internal data class MatchRecommendation(
    val title: String,
    val detail: String,
    val score: Int,
    val jobId: Int? = null,
    val targetType: String = "JOB",
    val targetId: String? = null,
    val reasons: List<String> = emptyList(),
)
