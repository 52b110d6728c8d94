/*
 * Invoking it passes the captured job's id to the onOpenChat callback.
 */
package com.elveno.app

internal class OpenChatAction(private val onOpenChat: (Long) -> Unit, private val job: LocalJob) : () -> Unit {
    override fun invoke() {
        onOpenChat.invoke(job.id)
    }
}
