/*
 * Calling it with no arguments passes the bound job's id to onOpenJob.
 */
package com.elveno.app

internal class JobOpenAction(private val onOpenJob: (Int) -> Unit, private val job: LocalJob) : () -> Unit {
    override fun invoke() {
        val jobId: Int = job.id
        onOpenJob.invoke(jobId)
    }
}
