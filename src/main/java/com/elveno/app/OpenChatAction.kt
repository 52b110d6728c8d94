/*
 * A no-argument click action that passes the captured job's id to onOpenChat.
 */
package com.elveno.app

internal class OpenChatAction(
    private val onOpenChat: V3.d_2,
    private val job: LocalJob,
) : V3.a_2 {
    override fun invoke(): Any? {
        openChat()
        return Unit
    }

    fun openChat() {
        onOpenChat(job.id)
    }
}
