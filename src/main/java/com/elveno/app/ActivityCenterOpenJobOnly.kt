/*
 * Click handler that always opens the job screen with this job's id.
 */
package com.elveno.app

internal class ActivityCenterOpenJobOnly(
    private val onOpenJob: (Int) -> Unit,
    private val job: LocalJob
) {
    fun invoke() = onOpenJob(job.id)
}
