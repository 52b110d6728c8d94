/*
 * Shows an empty state for the job list: a coral location icon tile beside muted text saying no
 * jobs match.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.ui.Alignment

internal object MainActivityLambda819799965 {
    @JvmStatic
    @Composable
    operator fun invoke(content: ColumnScope) {
        // Centers the tile and the text on a shared vertical axis, with a 12dp gap between them.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The coral tone and its soft variant come from the design system palette, and the
            // "Nearby" label is passed along with the icon.
            ThreeDIconTile(Icons.Rounded.LocationOn, label = "Nearby", color = NeighborsColors.coral, softColor = NeighborsColors.coralSoft)
            Text("No matching jobs right now.", color = NeighborsColors.muted)
        }
    }
}
