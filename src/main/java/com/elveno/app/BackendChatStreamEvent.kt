/*
 * Closed set of chat stream events, either a snapshot list of messages or one received message, so
 * a `when` over them needs no else branch.
 */
package com.elveno.app

sealed class BackendChatStreamEvent {
    data class Snapshot(val messages: List<BackendMessage>) : BackendChatStreamEvent()

    data class MessageReceived(val message: BackendMessage) : BackendChatStreamEvent()
}
