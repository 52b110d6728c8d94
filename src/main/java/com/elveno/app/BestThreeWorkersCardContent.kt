/*
 * Builds the Compose content for a worker-matching card, a chip rail for categories, and two photo
 * button labels. The card first writes header text. It then draws up to two recommendation panels
 * that open their job when tapped. Last comes a horizontal row of bid cards, each paired with a
 * worker profile looked up in a separate list. The rail helper adds chips to a caller's lazy list
 * rather than emitting its own layout.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsColors

@Composable
internal fun ColumnScope.BestThreeWorkersCardContent(
    workers: List<LocalBid>,
    recommendations: List<MatchRecommendation>,
    workerProfiles: List<LocalWorkerProfile>,
    mediaAccessToken: String,
    onOpenJob: (Int) -> Unit,
) {
    SectionHeader("Best 3 workers", "No paid boosting")
    Text("Ranked by fit, distance, availability, history, fair price, rating, and dispute risk.")
    // The hint appears only when both bids and recommendations are empty; if either has entries,
    // it is skipped.
    if (workers.isEmpty() && recommendations.isEmpty()) {
        Text("The best matches appear after workers bid on your job.")
    }
    // Only the first two recommendations are drawn, in list order, so a list of five yields two
    // panels.
    recommendations.take(2).forEach { recommendation ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .clickable(enabled = recommendation.jobId != null) {
                    // Copying jobId into a local lets the null check smart-cast it before it is
                    // passed to onOpenJob.
                    val jobId = recommendation.jobId
                    if (jobId != null) {
                        onOpenJob(jobId)
                    }
                }
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            MetadataRow(
                recommendation.title,
                "${recommendation.score}%",
            )
            Text(
                text = recommendation.detail,
                color = NeighborsColors.Muted,
            )
        }
    }
    if (workers.isNotEmpty()) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(workers) { bid ->
                // Match by user id first, then fall back to the display name.
                val profile = workerProfiles.firstOrNull { it.userId == bid.workerId }
                    ?: workerProfiles.firstOrNull { it.displayName.equals(bid.workerName, ignoreCase = true) }
                // The profile is null when neither the id nor the name matches, and the card
                // receives that null.
                WorkerMiniCard(bid, profile, mediaAccessToken)
            }
        }
    }
}

internal fun LazyListScope.categoryRailItems(
    options: List<String>,
    selected: String?,
    onSelected: (String) -> Unit,
) {
    // Each option gets one chip; a null selection leaves every chip unselected, and duplicate
    // options are all selected together.
    items(options) { option ->
        FilterChip(
            selected = selected == option,
            onClick = { onSelected(option) },
            label = { Text(option) },
        )
    }
}

@Composable
internal fun RowScope.BeforePhotoButtonLabel(before: Boolean) {
    // A true flag switches the wording from adding a first photo to adding another one.
    Text(if (before) "Add another before" else "Add before photo")
}

@Composable
internal fun RowScope.AfterPhotoButtonLabel(after: Boolean) {
    // Same rule as the before label, keyed on the after flag.
    Text(if (after) "Add another after" else "Add after photo")
}
