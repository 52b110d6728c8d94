/*
 * Draws one worker's profile as a marketplace search card. The card has a wide photo, an avatar
 * beside the name, headline and service area, a row of four metrics, skill pills, and a rate line
 * with a View button. The profile and the media access token are fixed at construction, and the
 * token is passed to both photo helpers. Derived labels come from top-level helpers such as
 * workerTrustPercent and workerRatingLabel, which take the whole profile. Tapping View hands the
 * worker's userId to onOpenWorker, and that is the card's only interaction.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.StatusPill

@OptIn(ExperimentalLayoutApi::class)
class WorkerSearchCardLambda(
    private val worker: LocalWorkerProfile,
    private val mediaAccessToken: String,
    private val onOpenWorker: (String) -> Unit,
) {
    @Composable
    operator fun invoke(nc: ColumnScope) {
        // The photo spans the card width at a fixed 152 dp height, and the avatar below is passed
        // 52 as its size.
        WorkerMarketPhoto(
            worker,
            mediaAccessToken,
            Modifier
                .fillMaxWidth()
                .height(152.dp),
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Avatar(
                worker.photoUri,
                52,
                mediaAccessToken = mediaAccessToken,
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1 lets the name fill the remaining row width and truncate to one
                    // line, so the verification icon stays visible at the end.
                    Text(
                        text = worker.displayName,
                        modifier = Modifier.weight(1f),
                        color = NeighborsColors.ink,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                    )
                    // Only the exact string "APPROVED" shows the check icon, and any other value,
                    // including a different casing, shows nothing.
                    if (worker.verificationStatus == "APPROVED") {
                        Icon(
                            imageVector = Icons.Filled.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = NeighborsColors.rose,
                        )
                    }
                }
                // A blank headline, including one of only whitespace, falls back to the primary
                // trade that workerPrimaryTrade derives from the profile.
                Text(
                    text = worker.headline.ifBlank { workerPrimaryTrade(worker) },
                    color = NeighborsColors.ink,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                )
                Text(
                    text = worker.serviceArea,
                    color = NeighborsColors.muted,
                    fontSize = 13.sp,
                    maxLines = 1,
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MarketplaceMetric(
                "${workerTrustPercent(worker)}%",
                "trust",
            )
            MarketplaceMetric(
                workerRatingLabel(worker),
                "rating",
            )
            MarketplaceMetric(
                worker.completedJobs.toString(),
                "jobs",
            )
            MarketplaceMetric(
                workerAvailabilityShort(worker),
                "when",
            )
        }
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // At most four categories become pills, and the Available pill is added after them
            // only for an active profile, so the row holds up to five pills.
            worker.categories.take(4).forEach { skill ->
                StatusPill(skill, color = NeighborsColors.roseSoft)
            }
            if (worker.active) {
                StatusPill("Available", color = NeighborsColors.mint)
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(
                    text = workerRateLabel(worker),
                    color = NeighborsColors.roseDark,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Up to three tools, falling back to the bio, cut to 64 characters.
                val tools = worker.tools.take(3).joinToString(", ")
                // With no tools the joined string is empty and the bio is used instead; take
                // counts characters, so a 100-character bio shows its first 64.
                Text(
                    text = tools.ifBlank { worker.bio }.take(64),
                    color = NeighborsColors.muted,
                    fontSize = 12.sp,
                    maxLines = 1,
                )
            }
            // The callback receives the profile's userId, not its display name.
            RoseButton(
                "View",
                onClick = { onOpenWorker(worker.userId) },
            )
        }
    }
}
