/*
 * Callback that passes the bound job's id to onOpenJob when invoked.
 */
package com.elveno.app

internal class OpenJobForJobA(
    private val onOpenJob: (Int) -> Unit,
    private val job: LocalJob

) : () -> Unit {
    override fun invoke() {
        onOpenJob(job.id)
    }

}
