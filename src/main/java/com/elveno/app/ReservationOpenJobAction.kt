/*
 * Calls onOpenJob with the bound job's id whenever it is invoked.
 */
package com.elveno.app

internal class ReservationOpenJobAction(
    private val onOpenJob: (Int) -> Unit,
    private val job: LocalJob
) : Function0<Unit> {
    override fun invoke() {
        onOpenJob(job.id)
    }
}
