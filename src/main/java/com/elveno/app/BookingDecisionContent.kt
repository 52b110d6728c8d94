/*
 * Draws a booking-decision section inside a caller's column: a header, a short note and one
 * full-width decline button. The button works through the screen-owned dialog flag, and
 * actionInProgress both disables it and swaps its text.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.elveno.core.designsystem.NeighborsColors

internal class BookingDecisionContent(
    private val actionInProgress: Boolean,
    // Owned by the screen, which shows the reject confirmation while it is true.
    private val showRejectDialog: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.invoke() {
        SectionHeader("Booking decision", "Before arrival")
        Text(
            "Cannot take this job? Decline now so the customer is notified and the booking is closed.",
            color = NeighborsColors.muted,
        )
        // The click handler is a DismissSelectedPostAction given the shared dialog flag; this
        // class takes no decline callback and never declines anything itself.
        OutlinedButton(
            onClick = DismissSelectedPostAction(showRejectDialog, 20) as () -> Unit,
            modifier = Modifier.fillMaxWidth(),
            enabled = !actionInProgress,
        ) {
            // While an action runs, the label reads "Working..." and the button stays disabled,
            // which keeps it from being pressed again.
            Text(
                if (actionInProgress) "Working..." else "Decline booking",
                color = NeighborsColors.roseDark,
            )
        }
    }
}
