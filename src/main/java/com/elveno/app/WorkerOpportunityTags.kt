/*
 * Emits the tag pills for a job card inside a flow row: a match percentage only when a score is
 * present, then the job's budget text and its bid count.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.WorkerOpportunityTags(
    matchScore: Int?,
    job: LocalJob,
    bidCount: Int
) {
    val score: Int? = matchScore
    if (score != null) {
        StatusPill("$score% match", color = NeighborsColors.Mint)
    }
    StatusPill(job.budget, color = NeighborsColors.GoldSoft)
    StatusPill("$bidCount bids", color = NeighborsColors.Mist)
}
