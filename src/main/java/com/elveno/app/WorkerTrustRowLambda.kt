/*
 * Renders a bid's trust markers in a flow row: a Verified chip when the bid is verified, then one
 * amber pill per badge in list order.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill

@OptIn(ExperimentalLayoutApi::class)
class WorkerTrustRowLambda(
    private val bid: LocalBid,
) {
    @Composable
    operator fun invoke(fr: FlowRowScope) {
        if (bid.verified) {
            // Informational chip; clicking it does nothing.
            AssistChip(
                onClick = {},
                label = { Text("Verified") },
                leadingIcon = { Icon(Icons.Filled.CheckCircle, contentDescription = null) },
            )
        }
        // Badges are shown as given, so a duplicate badge renders twice and an empty list adds
        // nothing; with no badges and no verification the row is empty.
        bid.badges.forEach { badge ->
            StatusPill(badge, color = NeighborsColors.amber)
        }
    }
}
