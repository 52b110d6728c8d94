/*
 * Draws the inside of a schedule button in a row: an icon, a small gap and a one-line label. The
 * label reads from shared mutable state, so a change to that state recomposes the label.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Schedule

internal class CustomerWorkerProfileScheduleButton(
    private val schedule: MutableState<String>,
) {
    @Composable
    operator fun invoke(outlinedButton: RowScope) {
        // The icon has no content description, so it is treated as decorative beside the text.
        Icon(
            Icons.Rounded.Schedule,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(6.dp))
        // The placeholder "Select date and time" is shortened to "Date & time"; any other value is
        // shown as is and cut to one line.
        Text(
            if (schedule.value == "Select date and time") "Date & time" else schedule.value,
            maxLines = 1,
        )
    }
}
