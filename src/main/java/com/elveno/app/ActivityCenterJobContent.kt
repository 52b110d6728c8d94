/*
 * Shows one job from a lazy list, picked by row index, as a padded card that carries how many bids
 * reference that job and opens the job when tapped.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ActivityCenterJobContent(
    private val items: List<LocalJob>,
    private val bids: List<LocalBid>,
    private val onOpenJob: (LocalJob) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val job = items[index]
        // Scans every bid on each composition, so the count is zero when no bid has this job's id.
        val bidCount = bids.count { it.jobId == job.id }
        JobCard(job, bidCount, Modifier.padding(horizontal = 18.dp), remember(onOpenJob, job) {
            { onOpenJob(job) }
        })
    }
}
