package com.elveno.app

/**
 * Adapts a job into a no-argument callback that passes its id.
 */
internal class JobChatAction(private val onOpenChat: (String) -> Unit, private val job: LocalJob) : () -> Unit {
    override fun invoke() {
        val jobId: String = job.id
        onOpenChat.invoke(jobId)
    }
}
