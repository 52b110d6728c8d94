/*
 * Bundles a media asset with its upload url and a maximum size in bytes.
 */
package com.elveno.app

data class BackendMediaReservation(
    val asset: BackendMediaAsset,
    val uploadUrl: String,
    val maxSizeBytes: Long,
)
