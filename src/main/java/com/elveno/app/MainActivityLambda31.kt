/*
 * Builds column-scoped empty-state content with an inbox icon tile on the left and, beside it, a
 * title and a muted hint saying that no conversations match the filter. MainActivityLambda38
 * passes this lambda as the content of a PhysicalCard, so changes here show up in that list item.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.SectionTitle

internal object MainActivityLambda31 {
val lambda: @Composable ColumnScope.() -> Unit = {
    Row(
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically
) {
        ThreeDIconTile(
    icon = Icons.Default.Inbox,
    label = "Inbox",
    color = NeighborsColors.teal,
    softColor = NeighborsColors.tealSoft
)
        // The weight(1f) gives this text column all the width left after the tile and the 12 dp
        // gap. A long hint then wraps inside the row instead of pushing the row wider.
        Column(
    Modifier.weight(1f)
) {
            SectionTitle("No conversations here")
            Text(
    text = "Try another filter. Job-linked chats appear after a request starts.",
    color = NeighborsColors.muted,
    fontSize = 13.sp
)
        }
    }
}
}
