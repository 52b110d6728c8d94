/*
 * Provides the body of a card as ColumnScope content: one row with a 3D icon tile on the left and,
 * beside it, a bold title over a muted description. The row spaces its two children 14 dp apart
 * and centres them vertically.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.NeighborsColors as colors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.VerifiedUser

internal val TrustedHelpCard: @Composable ColumnScope.() -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
        // The tile takes no weight, so it keeps its natural width and the text column gets the
        // rest.
        ThreeDIconTile(Icons.Rounded.VerifiedUser, "N", color = colors.rose, softColor = colors.roseSoft)
        // weight(1f) gives this column all width left after the tile and the 14 dp gap, so long
        // text wraps rather than pushing the tile aside.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text("Trusted help nearby", color = colors.ink, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // maxLines = 2 caps the description's height, and text past two lines is clipped
            // because no overflow is set.
            Text("Tracked bookings, evidence chat, local workers.", color = colors.muted, fontSize = 12.sp, maxLines = 2)
        }
    }
}
