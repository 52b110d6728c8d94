package com.elveno.app

import kotlinx.coroutines.channels.SendChannel

// Forwards chat events to the channel and closes it with the stream's failure, if any.
internal suspend fun streamChatJob(
    events: SendChannel<Any?>,
    backend: NeighborsBackend,
    remoteJobId: String,
) {
    events.k(
        runCatching {
            backend.streamMessages(remoteJobId, { onChatStreamEvent(events, it) })
        }.exceptionOrNull(),
    )
}

private fun onChatStreamEvent(
    events: SendChannel<Any?>,
    event: BackendChatStreamEvent,
) {
    events.l(event)
}
