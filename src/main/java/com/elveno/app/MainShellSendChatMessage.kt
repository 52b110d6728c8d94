/*
 * Sends one chat message for a job. The outgoing content is encoded, an optional photo is
 * uploaded, and backend.sendMessage posts both. On success, entries selected by the handler for
 * localRemoteId are removed, the server's message is upserted under the job id, and an audit event
 * is recorded. On failure, the local entry with that remoteId is marked Failed and a snackbar
 * message is shown.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal suspend fun sendChatMessageSuspend(
    outgoing: ChatOutgoingMessage,
    backend: NeighborsBackend,
    context: Context,
    remoteJobId: String,
    messages: MutableList<ChatMessage>,
    job: LocalJob,
    auditLog: MutableList<AuditEvent>,
    localRemoteId: String,
    nextAuditIdState: MutableIntState,
    userState: MutableState<LocalUser>,
    snackbarMessageState: MutableState<String?>,
) {
    runCatching {
        val body = outgoing.encodeChatPayload()
        // The upload runs before sending so that its result can be folded into the attachments
        // list passed to sendMessage.
        val attachment = uploadChatPhotoAttachment(backend, context, remoteJobId, outgoing.photoUri)
        val attachments = outgoing.toBackendAttachments(attachment)
        backend.sendMessage(remoteJobId, body, attachments)
    }.onSuccess { message ->
        messages.removeAll(KeyedMessageHandler(localRemoteId, 2) as (ChatMessage) -> Boolean)
        messages.upsertMessageForJob(job.id, message)
        // Uses the same read-then-increment audit id pattern, with the newest event inserted at
        // index 0.
        val eventId = nextAuditIdState.intValue
        nextAuditIdState.intValue = eventId + 1
        auditLog.add(
            0,
            AuditEvent(eventId, userState.value.name, "Sent chat message", job.title),
        )
    }.onFailure { error ->
        val index = messages.indexOfFirst { it.remoteId == localRemoteId }
        // If no message carries localRemoteId, nothing is marked and only the snackbar text is
        // set.
        if (index >= 0) {
            messages[index] = messages[index].copy(deliveryStatus = ChatDeliveryStatus.Failed)
        }
        snackbarMessageState.value = error.userMessage("Message failed")
    }
}
