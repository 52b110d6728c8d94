/*
 * One entry in a message's attachments list, where every field except type may be null.
 */
package com.elveno.app

data class BackendMessageAttachment(
    val type: String,
    val storageKey: String?,
    val mimeType: String?,
    val sizeBytes: Long?,
    val latitude: Double?,
    val longitude: Double?,
    val label: String?,
)
