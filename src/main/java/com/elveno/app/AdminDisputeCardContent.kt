/*
 * Lays out a dispute card body in the caller's column. It shows a header with the status, the
 * category and customer, the reason, who raised it, and an optional evidence timeline. For
 * undecided disputes it adds the AdminDisputeActions buttons, wired to the same onResolveDispute
 * callback.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsColors

@OptIn(ExperimentalLayoutApi::class)
internal class AdminDisputeCardContent(
    private val dispute: BackendAdminDispute,
    private val jobEvidence: List<LocalJobEvidence>,
    private val onResolveDispute: (String, String) -> Unit,
) {
    @Composable
    fun Content(physicalCard: ColumnScope) {
        // Underscores in the status become spaces for display, so NEEDS_INFO shows as NEEDS INFO.
        // The raw value is still what the check below compares.
        SectionHeader(dispute.jobTitle, dispute.status.replace('_', ' '))
        Text("${dispute.category} - ${dispute.customerName}", color = NeighborsColors.muted, fontSize = 12.sp)
        // The reason is capped at four lines.
        Text(dispute.reason, color = NeighborsColors.ink, maxLines = 4)
        MetadataRow("Raised by", dispute.raisedByName)
        if (jobEvidence.isNotEmpty()) {
            // The timeline panel is left out entirely when no evidence is attached, so no empty
            // panel is drawn.
            EvidenceTimelinePanel(jobEvidence)
        }
        // Only disputes still awaiting a decision can be resolved.
        if (dispute.status == "OPEN" || dispute.status == "NEEDS_INFO") {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A new AdminDisputeActions is created on each recomposition. It keeps no state of
                // its own, and its click lambdas are remembered inside it.
                AdminDisputeActions(onResolveDispute = onResolveDispute, dispute = dispute).Content(this)
            }
        }
    }
}
