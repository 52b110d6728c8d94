/*
 * Lays out the body of one job card: an icon tile beside a column holding the job title and a
 * subtitle. The hasMessage flag drives every variant choice, switching the tile's icon, label and
 * color and the subtitle together, so one card never mixes message styling with status styling.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.NeighborsColors as colors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Forum
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScope

internal class ActivityCenterJobCardContent(
    private val hasMessage: Boolean,
    private val job: LocalJob
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If hasMessage is true, the tile shows Forum, "Reply" and coral. Otherwise it shows
            // CheckCircle, "Action" and teal.
            ThreeDIconTile(
                icon = if (hasMessage) Icons.Rounded.Forum else Icons.Rounded.CheckCircle,
                label = if (hasMessage) "Reply" else "Action",
                color = if (hasMessage) colors.coral else colors.teal,
                softColor = Color.White
            )
            // Weight 1f gives the text column the width left after the tile and the 12dp gap, so a
            // long title wraps to at most two lines rather than widening the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = job.title,
                    color = colors.ink,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2
                )
                // The subtitle comes from jobStatusLabel only when the job has no message update.
                Text(
                    text = if (hasMessage) "New conversation update" else jobStatusLabel(job.status),
                    color = colors.muted,
                    fontSize = 12.sp
                )
            }
        }
    }
}
