package com.elveno.app

// Forwards stream events to the channel and closes it with the stream's failure, if any.
internal suspend fun streamNotificationJob(
    events: g4.i_2,
    backend: NeighborsBackend,
) {
    events.k(runCatching { backend.streamNotifications { onNotificationEvent(events = events, event = it) } }.exceptionOrNull())
}

private fun onNotificationEvent(
    events: g4.i_2,
    event: BackendNotificationStreamEvent,
) {
    events.l(event)
}
