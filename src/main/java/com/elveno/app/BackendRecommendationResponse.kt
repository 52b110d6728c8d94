/*
 * Groups recommendation items under one surface string, and the item list may be empty.
 */
package com.elveno.app

data class BackendRecommendationResponse(
    val surface: String,
    val items: List<BackendRecommendationItem>
)
