/*
 * Renders the worker home section for nearby jobs: a header with the open-job count, then either a
 * placeholder card or a horizontal carousel of recommended jobs, and a full-width button that
 * hands control to onFindJobs. Each carousel card is paired with its match recommendation and bid
 * count by looking up the job's id in the recommendations and bids lists.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors

@Composable
internal fun LazyItemScope.WorkerHomeJobsItem(
    openJobs: List<LocalJob>,
    recommendedJobs: List<LocalJob>,
    recommendations: List<MatchRecommendation>,
    bids: List<LocalBid>,
    onOpenJob: (LocalJob) -> Unit,
    onFindJobs: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The count comes from openJobs, not recommendedJobs, so it can be non-zero while the
        // placeholder below is shown.
        SectionHeader("Best nearby jobs", "${openJobs.size} available", Modifier.padding(horizontal = 18.dp))
        if (recommendedJobs.isEmpty()) {
            PhysicalCard(modifier = Modifier.padding(horizontal = 18.dp)) { Text("No nearby jobs yet. Worker marketplace events are available to the admin dashboard and will appear here after clients post matching jobs.", color = NeighborsColors.Muted) }
        } else {
            // Horizontally scrolling carousel of recommended jobs.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // For each job, the first recommendation with a matching jobId is used (null if
                // there is none) and bids are counted by jobId, so every card scans both lists
                // once.
                items(recommendedJobs) { job ->
                    WorkerOpportunityCard(
                        job = job,
                        recommendation = recommendations.firstOrNull { recommendation -> recommendation.jobId == job.id },
                        bidCount = bids.count { bid -> bid.jobId == job.id },
                        modifier = Modifier.width(340.dp),
                        onOpen = JobOpenFunction(V3.d_2 { onOpenJob(it as LocalJob) }, job, 3) as () -> Unit
                    )
                }
            }
        }
        // The button is shown in both branches, so the worker can still search when there are no
        // recommendations.
        Button(
            onClick = onFindJobs,
            modifier = Modifier.padding(horizontal = 18.dp).fillMaxWidth()
        ) {
            Text("Find jobs")
        }
    }
}
