package com.elveno.app

/** Opens the chat for jobs with a message update, otherwise the job itself. */
internal class ActivityCenterOpenJobAction(
    private val hasMessage: Boolean,
    private val onOpenChat: (Int) -> Unit,
    private val job: LocalJob,
    private val onOpenJob: (Int) -> Unit
) {
    fun invoke() {
        // Each click fires exactly one callback, and both receive the job id.
        if (hasMessage) onOpenChat(job.id) else onOpenJob(job.id)
    }
}
