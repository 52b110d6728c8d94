/*
 * Renders a verification request card with the worker name, the status enum name and the document
 * summary. While the request is Pending it adds two equal-width buttons. Approve and Reject both
 * call onVerificationDecision with the request id and the matching VerificationStatus. The card
 * never changes the status itself, so the buttons disappear only when the caller passes a request
 * with a new status.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton

internal class AdminVerificationCardContent(
    private val request: VerificationRequest,
    private val onVerificationDecision: (Int, VerificationStatus) -> Unit,
) {
    @Composable
    fun Content(physicalCard: ColumnScope) {
        // The enum constant's name is shown as is, for example Pending.
        SectionHeader(request.workerName, request.status.name)
        Text(request.documentSummary, color = NeighborsColors.muted)
        // Decision buttons are shown only while the request is pending.
        if (request.status == VerificationStatus.Pending) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                RoseButton(
                    text = "Approve",
                    modifier = Modifier.weight(1f),
                    onClick = remember(onVerificationDecision, request) {
                        { onVerificationDecision(request.id, VerificationStatus.Approved) }
                    },
                )
                OutlinedButton(
                    onClick = remember(onVerificationDecision, request) {
                        { onVerificationDecision(request.id, VerificationStatus.Rejected) }
                    },
                    modifier = Modifier.weight(1f),
                ) { Text("Reject") }
            }
        }
    }
}
