/*
 * A no-argument click action that passes the captured job's id to onOpenJob.
 */
package com.elveno.app

internal class OpenJobAction(
    private val onOpenJob: V3.d_2,
    private val job: LocalJob,
) : V3.a_2 {
    override fun invoke(): Any? {
        openJob()
        return Unit
    }

    fun openJob() {
        onOpenJob(job.id)
    }
}
