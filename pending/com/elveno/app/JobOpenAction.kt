package com.elveno.app

/**
 * Adapts a job into a no-argument callback that passes its id.
 */
internal class JobOpenAction(private val onOpenJob: (String) -> Unit, private val job: LocalJob) : () -> Unit {
    override fun invoke() {
        val jobId: String = job.id
        onOpenJob.invoke(jobId)
    }
}
