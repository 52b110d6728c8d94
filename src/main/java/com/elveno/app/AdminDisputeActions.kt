/*
 * Renders the three resolution buttons for a dispute inside the caller's flow row. Each one calls
 * the shared onResolveDispute callback with the dispute id and a fixed status string:
 * RESOLVED_RELEASED, RESOLVED_REFUNDED or NEEDS_INFO.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.elveno.core.designsystem.RoseButton

// Resolution buttons for an open dispute; each reports the dispute id with the chosen outcome.
@OptIn(ExperimentalLayoutApi::class)
internal class AdminDisputeActions(
    private val onResolveDispute: (String, String) -> Unit,
    private val dispute: BackendAdminDispute,
) {
    @Composable
    fun Content(flowRow: FlowRowScope) {
        // Each click lambda is remembered with the callback and the dispute as keys, so
        // recomposition reuses it until either of them changes.
        RoseButton("Release", onClick = remember(onResolveDispute, dispute) {
            { onResolveDispute(dispute.id, "RESOLVED_RELEASED") }
        })
        OutlinedButton(
            remember(onResolveDispute, dispute) {
                { onResolveDispute(dispute.id, "RESOLVED_REFUNDED") }
            },
        ) { Text("Refund") }
        // Request info is still offered when the dispute already has status NEEDS_INFO, because
        // the card shows the actions for that status too.
        TextButton(
            remember(onResolveDispute, dispute) {
                { onResolveDispute(dispute.id, "NEEDS_INFO") }
            },
        ) { Text("Request info") }
    }
}
