package com.elveno.app

import kotlinx.coroutines.channels.SendChannel

// Forwards stream events to the channel and closes it with the stream's failure, if any.
internal suspend fun streamNotificationJob(
    events: SendChannel<Any?>,
    backend: NeighborsBackend,
) {
    events.k(runCatching { backend.streamNotifications { onNotificationEvent(events = events, event = it) } }.exceptionOrNull())
}

private fun onNotificationEvent(
    events: SendChannel<Any?>,
    event: BackendNotificationStreamEvent,
) {
    events.l(event)
}
