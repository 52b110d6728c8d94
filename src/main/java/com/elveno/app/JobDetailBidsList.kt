/*
 * Lists a job's bids as tinted cards showing worker name, amount, status, trust details and
 * message. The bid, user and job values are only read here. Accepting a bid is handed to
 * onAcceptBid with that bid's remote id. The Accept button appears only when the role, job status
 * and bid status all allow it.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill

internal class JobDetailBidsList(
    private val bids: List<LocalBid>,
    private val user: LocalUser,
    private val job: LocalJob,
    private val onAcceptBid: (String) -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        SectionTitle("Bids")
        // With an empty list only this note is shown, because the loop below then draws no cards.
        if (bids.isEmpty()) Text("No bids yet.")
        bids.forEach { bid ->
            Column(
                Modifier.fillMaxWidth().background(NeighborsColors.Mist).padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                MetadataRow(bid.workerName, bid.amount)
                StatusPill(bid.status.name)
                // WorkerTrustRow receives the whole bid, not just the worker's name.
                WorkerTrustRow(bid)
                Text(bid.message)
                // Only the customer may accept a pending bid while the job is still open
                if (user.role == UserRole.Customer && job.status == JobStatus.Open && bid.status == BidStatus.Pending) {
                    // A bid without a remoteId passes an empty string rather than null.
                    RoseButton("Accept bid", Modifier.fillMaxWidth()) { onAcceptBid(bid.remoteId.orEmpty()) }
                }
            }
        }
    }
}
