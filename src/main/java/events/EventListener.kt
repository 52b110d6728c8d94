package events

/** The server-sent-event callback: the event name (null when the event had none) and its data. */
typealias EventListener = (event: String?, data: String) -> Unit
