/*
 * Callback that hands the captured job's id to onOpenJob when invoked.
 */
package com.elveno.app

internal class OpenJobForJobD(
    private val onOpenJob: (Int) -> Unit,
    private val job: LocalJob
) : () -> Unit {
    override fun invoke() {
        onOpenJob(job.id)
    }
}
