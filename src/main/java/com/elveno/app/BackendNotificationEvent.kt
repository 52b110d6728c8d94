/*
 * Immutable record of one notification; its job link and both timestamps may be null.
 */
package com.elveno.app

data class BackendNotificationEvent(
    val id: String,
    val jobId: String?,
    val type: String,
    val title: String,
    val body: String,
    val deliveryState: String,
    val createdAt: String?,
    val readAt: String?,
)
