/*
 * Shows an accept-or-reject choice for a service request inside a caller's column. Accepting calls
 * onAcceptRequest directly, while rejecting works through the screen-owned dialog flag. Both
 * buttons share one row and are disabled while actionInProgress is true.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton

internal class RequestDecisionContent(
    private val actionInProgress: Boolean,
    // Owned by the screen, which shows the reject confirmation while it is true.
    private val showRejectDialog: MutableState<Boolean>,
    private val onAcceptRequest: () -> Unit,
) {
    @Composable
    fun ColumnScope.invoke() {
        SectionHeader("Service request", "Your decision")
        Text(
            "Review the service, location, schedule, and budget before responding.",
            color = NeighborsColors.muted,
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Unlike accept, the reject label stays fixed while an action runs; only its enabled
            // state changes.
            OutlinedButton(
                onClick = DismissSelectedPostAction(showRejectDialog, 19) as () -> Unit,
                modifier = Modifier.weight(1f),
                enabled = !actionInProgress,
            ) { Text("Reject request", color = NeighborsColors.roseDark) }
            // Placed second, so accept sits on the right in left-to-right layouts; with weight 1f
            // on both, each takes half the row less the 10 dp gap.
            RoseButton(
                if (actionInProgress) "Working..." else "Accept request",
                Modifier.weight(1f),
                !actionInProgress,
                onAcceptRequest,
            )
        }
    }
}
