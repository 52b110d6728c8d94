/*
 * Invoking it passes the job's id to onOpenJob; JobItemContent wires it to the review button.
 */
package com.elveno.app

internal class ReviewJobAction(private val onOpenJob: (Int) -> Unit, private val job: LocalJob) : () -> Unit {
    override fun invoke() {
        onOpenJob.invoke(job.id)
    }
}
