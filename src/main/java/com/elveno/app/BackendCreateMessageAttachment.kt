/*
 * Describes an attachment on a new message; only type is required and every other field defaults
 * to null.
 */
package com.elveno.app

data class BackendCreateMessageAttachment(
    val type: String,
    val storageKey: String? = null,
    val mimeType: String? = null,
    val sizeBytes: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val label: String? = null,
)
