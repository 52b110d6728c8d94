/*
 * Renders the bookings empty state: a teal icon tile next to a title and a hint, then a full-width
 * button that calls onPostJob. The title reads filter when recomposing, so a change to that state
 * updates the message. The row and the button are emitted as siblings, so the enclosing layout
 * decides how they stack.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import java.util.Locale
import v4.IconVectors

@Composable
fun CustomerBookingsPhysicalCard(onPostJob: () -> Unit, filter: MutableState<String>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ThreeDIconTile(
            IconVectors.emptyState(),
            label = "Empty",
            color = NeighborsColors.teal,
            softColor = NeighborsColors.tealSoft
        )
        // weight(1f) gives the text column all the row width left over after the tile and the 12dp
        // spacing.
        Column(modifier = Modifier.weight(1f)) {
            // Example: filter "Action" gives "You are up to date", and "Pending" gives "No pending
            // bookings"; Locale.ROOT keeps the lowercasing the same whatever the device locale is.
            val message = if (filter.value == "Action") "You are up to date" else "No ${filter.value.lowercase(Locale.ROOT)} bookings"
            SectionTitle(message)
            Text(
                "Choose another filter or request a local service.",
                color = NeighborsColors.muted,
                fontSize = 13.sp
            )
        }
    }
    RoseButton(text = "Request a service", modifier = Modifier.fillMaxWidth(), onClick = onPostJob)
}
