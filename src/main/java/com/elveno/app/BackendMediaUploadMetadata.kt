package com.elveno.app

/**
 * The reply to an upload reservation: the bytes go to uploadUrl, and storageKey names the stored
 * media afterwards.
 */
data class BackendMediaUploadMetadata(
    val jobMediaId: String,
    val storageKey: String,
    val uploadUrl: String,
    val uploadExpiresAt: String,
    val noPublicRead: Boolean,
)
