package com.elveno.app

// Forwards chat events to the channel and closes it with the stream's failure, if any.
internal suspend fun streamChatJob(
    events: g4.i_2,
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
    events: g4.i_2,
    event: BackendChatStreamEvent,
) {
    events.l(event)
}
