/*
 * Renders four fixed-width stat tiles on a worker's dashboard: active jobs, completed jobs, bids
 * and overdue jobs. The active and overdue counts are list sizes, while the completed count
 * arrives already computed. The bid count is filtered here against the user, and a bid matching
 * both by id and by name still counts once, because count tests each bid a single time. The invoke
 * operator takes a flow row scope, so the tiles wrap inside the caller's flow row.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors

@OptIn(ExperimentalLayoutApi::class)
internal class WorkerTelemetryPanelLambda(
    private val activeJobs: List<LocalJob>,
    private val completedJobs: Int,
    private val bids: List<LocalBid>,
    private val overdueJobs: List<LocalJob>,
    private val user: LocalUser,
) {
    @Composable
    operator fun invoke(fr: FlowRowScope) {
        // Every tile is 132 dp wide so they wrap in even columns; the bids and overdue tiles share
        // the coral tint.
        TelemetryStatTile(
            Icons.Filled.Build,
            activeJobs.size.toString(),
            "Active",
            NeighborsColors.tealSoft,
            Modifier.width(132.dp),
        )
        TelemetryStatTile(
            Icons.Filled.Done,
            completedJobs.toString(),
            "Done",
            NeighborsColors.goldSoft,
            Modifier.width(132.dp),
        )
        // Bids placed by this user, matched by backend id or by name.
        TelemetryStatTile(
            Icons.Filled.Send,
            (bids.count { it.workerId == user.backendId || it.workerName == user.name }).toString(),
            "Bids",
            NeighborsColors.coralSoft,
            Modifier.width(132.dp),
        )
        TelemetryStatTile(
            Icons.Filled.Warning,
            overdueJobs.size.toString(),
            "Overdue",
            NeighborsColors.coralSoft,
            Modifier.width(132.dp),
        )
    }
}
