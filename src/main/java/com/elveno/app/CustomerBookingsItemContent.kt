/*
 * Draws the header block of the customer bookings list. It has a title row with an icon and a
 * button that calls onPostJob, and below it a row of three summary tiles showing the action,
 * active and completed counts. The counts and callback come in through the constructor, and invoke
 * renders the block as a single list item.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors

/**
 * Counts are displayed exactly as given through toString, with no formatting or capping; 0 appears
 * as "0" and 1200 as "1200". Any grouping or limits must come from the caller.
 */
internal class CustomerBookingsItemContent(
    private val onPostJob: () -> Unit,
    private val actionCount: Int,
    private val activeCount: Int,
    private val completedCount: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 18.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The shadow is applied before the clip, so it is drawn around the rounded shape;
                // reversing the two would cut the shadow off. The 29dp icon sits centred in the
                // 54dp box.
                Box(
                    Modifier
                        .size(54.dp)
                        .shadow(4.dp, RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp))
                        .background(NeighborsColors.coralSoft),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Default.DateRange,
                        contentDescription = null,
                        modifier = Modifier.size(29.dp),
                        tint = NeighborsColors.coral
                    )
                }
                // Weight 1f gives the title column all the width left after the icon box and the
                // button, which pushes the button to the row's end.
                Column(Modifier.weight(1f)) {
                    Text(
                        "My bookings",
                        color = NeighborsColors.ink,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Black
                    )
                    Text(
                        "Every request and next step",
                        color = NeighborsColors.muted,
                        fontSize = 13.sp
                    )
                }
                // The only interactive element in this block; tapping it calls onPostJob.
                IconButton(onClick = onPostJob) {
                    Icon(Icons.Default.Add, contentDescription = "Post a job")
                }
            }
            // Each tile has weight 1f, so the three share the width equally after the two 10dp
            // gaps. For example, with 300dp available, each tile gets (300 - 20) / 3 ≈ 93.3dp.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                BookingSummaryTile(
                    value = actionCount.toString(),
                    label = "Action",
                    background = NeighborsColors.coralSoft,
                    modifier = Modifier.weight(1f)
                )
                BookingSummaryTile(
                    value = activeCount.toString(),
                    label = "Current",
                    background = NeighborsColors.tealSoft,
                    modifier = Modifier.weight(1f)
                )
                BookingSummaryTile(
                    value = completedCount.toString(),
                    label = "Done",
                    background = NeighborsColors.goldSoft,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
