/*
 * Bundles the initial state into one value: the user, regions, jobs, discover posts, workers and
 * recommendations; generatedAt and workerProfile may be null.
 */
package com.elveno.app

data class BackendBootstrap(
    val generatedAt: String?,
    val user: BackendUser,
    val regions: List<BackendRegion>,
    val jobs: List<BackendJob>,
    val discover: List<BackendDiscoverPost>,
    val workers: List<BackendWorkerProfile>,
    val workerProfile: BackendWorkerProfile?,
    val recommendations: BackendRecommendationResponse,
)
