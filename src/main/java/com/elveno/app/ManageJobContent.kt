/*
 * Builds a job's management section inside a caller's column, with its subtitle, hint text and
 * buttons chosen from the job's status. An Open job gets an edit button and a cancel button, while
 * any other status gets only cancel. Edit calls onEdit directly, cancel works through the
 * screen-owned dialog flag, and actionInProgress disables both.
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
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton

internal class ManageJobContent(
    private val job: LocalJob,
    private val actionInProgress: Boolean,
    private val onEdit: () -> Unit,
    // Owned by the screen, which shows the cancel confirmation while it is true.
    private val showCancelDialog: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.invoke() {
        SectionHeader(
            "Manage job",
            when (job.status) {
                JobStatus.Open -> "Editable"
                JobStatus.Requested -> "Awaiting worker"
                else -> "Confirmed"
            },
        )
        Text(
            when (job.status) {
                JobStatus.Open -> "Edit the request or withdraw it. Editing clears quotes based on the old details."
                JobStatus.Requested -> "The worker has not accepted yet. You can cancel this request now."
                else -> "Confirmed by the worker. Cancellation is available before arrival."
            },
            color = NeighborsColors.muted,
            fontSize = 13.sp,
        )
        // Each button has weight 1f, so a lone cancel button fills the row, and with edit present
        // the two split it evenly, 10 dp apart.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            if (job.status == JobStatus.Open) {
                RoseButton(
                    "Edit job",
                    Modifier.weight(1f),
                    !actionInProgress,
                    onEdit,
                )
            }
            // Cancel calls no callback here; its handler is a DismissSelectedPostAction given the
            // shared dialog flag.
            OutlinedButton(
                onClick = DismissSelectedPostAction(showCancelDialog, 18) as () -> Unit,
                modifier = Modifier.weight(1f),
                enabled = !actionInProgress,
            ) {
                Text(
                    if (actionInProgress) "Working..." else "Cancel job",
                    color = NeighborsColors.roseDark,
                )
            }
        }
    }
}
