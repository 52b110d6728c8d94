/*
 * Draws a ready-state banner: a teal check icon tile next to a title and a smaller muted line that
 * points the user to the matches listed below it.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.SectionTitle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

internal object MainActivityLambda990639422 {
    @JvmStatic
    @Composable
    operator fun invoke(content: ColumnScope) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The soft color here is plain white rather than a palette soft tone, unlike the coral
            // tile in the empty-state banner.
            ThreeDIconTile(Icons.Rounded.CheckCircle, label = "Ready", color = NeighborsColors.teal, softColor = Color.White)
            // weight(1f) gives the text column all the width left after the tile, so long text
            // wraps inside the row instead of pushing past it.
            Column(modifier = Modifier.weight(1f)) {
                SectionTitle("You are ready for work")
                Text("Your best nearby matches are below.", color = NeighborsColors.muted, fontSize = 13.sp)
            }
        }
    }
}
