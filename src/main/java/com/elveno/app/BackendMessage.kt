/*
 * One message tied to a job id, where createdAt defaults to null and attachments to an empty list.
 */
package com.elveno.app

data class BackendMessage(
    val id: String,
    val jobId: String,
    val senderName: String,
    val body: String,
    val createdAt: String? = null,
    val attachments: List<BackendMessageAttachment> = emptyList(),
)
