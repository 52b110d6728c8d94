/*
 * Invoking it passes the captured job's id to the onOpenJob callback.
 */
package com.elveno.app

internal class OpenJobAction(private val onOpenJob: (Long) -> Unit, private val job: LocalJob) : () -> Unit {
    override fun invoke() {
        onOpenJob.invoke(job.id)
    }
}
