/*
 * Calling it with no arguments passes the bound job's id to onOpenChat.
 */
package com.elveno.app

internal class JobChatAction(private val onOpenChat: (Int) -> Unit, private val job: LocalJob) : () -> Unit {
    override fun invoke() {
        val jobId: Int = job.id
        onOpenChat.invoke(jobId)
    }
}
