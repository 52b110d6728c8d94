/*
 * Renders a ranked list of job recommendations as a column of tappable cards, under a header and a
 * line explaining the ranking. The class holds the list and a job-opening callback, and its invoke
 * operator takes a column scope, so an instance can stand in where column content is expected. The
 * list is shown in the order given and is never re-sorted here.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsColors

internal class WorkerRoutePlannerCardLambda(
    private val recommendations: List<MatchRecommendation>,
    private val onOpenJob: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(nc: ColumnScope) {
        SectionHeader("Today route", "Best fit")
        Text(
            text = "Nearby jobs are ranked by region fit, schedule, proof quality, competition, and match score.",
        )
        // An empty list shows a placeholder line, and the loop below then draws nothing, so the
        // header and the explanation still appear.
        if (recommendations.isEmpty()) {
            Text(
                text = "No route recommendations yet.",
            )
        }
        // Only the three best recommendations are listed; entries without a job are not clickable.
        recommendations.take(3).forEachIndexed { idx, recommendation ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .clickable(enabled = recommendation.jobId != null) {
                        // The jobId is checked for null again even though the click is disabled
                        // for null, because the lambda still captures a nullable value.
                        recommendation.jobId?.let { jobId -> onOpenJob(jobId) }
                    }
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Numbering is one-based from the list index, so the first entry reads, for
                // example, "1. Title" with its score shown as "87%".
                MetadataRow(
                    "${idx + 1}. ${recommendation.title}",
                    "${recommendation.score}%",
                )
                Text(
                    text = recommendation.detail,
                    color = NeighborsColors.muted,
                )
            }
        }
    }
}
