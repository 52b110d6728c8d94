/*
 * Describes one media asset, where sizeBytes may be null when no size is known.
 */
package com.elveno.app

data class BackendMediaAsset(
    val id: String,
    val storageKey: String,
    val purpose: String,
    val mimeType: String,
    val sizeBytes: Long?,
    val status: String,
)
