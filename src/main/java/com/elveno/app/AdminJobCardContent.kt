/*
 * Builds the body of an admin job card from one BackendAdminJob. It shows a header with the
 * moderation status, the category and region, rows for customer, requested worker, budget range
 * and job status, and a trimmed description. A flow row of AdminJobModerationButtons then reports
 * back through onJobModeration, which receives the job and a string.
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

// Card body for a job in the admin moderation queue.
@OptIn(ExperimentalLayoutApi::class)
internal class AdminJobCardContent(
    private val item: BackendAdminJob,
    private val onJobModeration: (BackendAdminJob, String) -> Unit,
) {
    @Composable
    fun Content(physicalCard: ColumnScope) {
        SectionHeader(item.title, item.moderationStatus.replace('_', ' '))
        Text("${item.category} - ${item.regionId}", color = NeighborsColors.muted, fontSize = 12.sp)
        MetadataRow("Customer", "${item.customerName} ${item.customerPhone}")
        // A null requested worker is shown as Open marketplace.
        MetadataRow("Requested worker", item.requestedWorkerName ?: "Open marketplace")
        // The budget is printed as raw min and max values, for example 50 - 120, with no currency
        // or number formatting.
        MetadataRow("Budget", "${item.budgetMin} - ${item.budgetMax}")
        MetadataRow("Job status", item.jobStatus.replace('_', ' '))
        // The description is cut to 220 characters and then limited to four lines, so long text is
        // bounded both by length and by height.
        Text(item.description.take(220), color = NeighborsColors.ink, maxLines = 4)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Moderation buttons appear whatever the job's moderation status is, unlike the
            // status-gated dispute and verification actions.
            AdminJobModerationButtons(onJobModeration = onJobModeration, item = item).Content(this)
        }
    }
}
