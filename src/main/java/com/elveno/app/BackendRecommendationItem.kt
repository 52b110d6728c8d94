/*
 * One scored recommendation with its reasons; targetId, worker and job are nullable, so any of
 * them may be absent.
 */
package com.elveno.app

data class BackendRecommendationItem(
    val targetType: String,
    val targetId: String?,
    val title: String,
    val detail: String,
    val score: Int,
    val reasons: List<String>,
    val worker: BackendWorkerProfile?,
    val job: BackendJob?
)
