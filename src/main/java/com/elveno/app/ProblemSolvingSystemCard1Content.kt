/*
 * Draws one fixed-size tile for each (title, body) pair inside a FlowRow, so the row decides how
 * the tiles wrap. The tile's position in the list alone decides both its background colour and its
 * icon.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.rounded.VerifiedUser
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.LocationOn

/**
 * The pairs are read as (title, body) in that order; an empty list draws no tiles.
 */
private class ProblemSolvingSystemCard1Content(
    private val items: List<Pair<String, String>>
) {
    @Composable
    operator fun invoke(FlowRow: FlowRowScope) {
        items.forEachIndexed { index: Int, (title: String, body: String) ->
            Column(
                modifier = Modifier.size(152.dp)
                    .background(
                        if (index % 2 == 0) {
                            NeighborsColors.roseSoft
                        } else {
                            NeighborsColors.mint
                        },
                        androidx.compose.foundation.shape.RoundedCornerShape(8.dp)
                    )
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Icon(
                    imageVector =
                        if (index == 0) {
                            Icons.Rounded.Add
                        } else if (index == 1) {
                            Icons.Rounded.VerifiedUser
                        } else if (index == 2) {
                            Icons.Rounded.CheckCircle
                        } else {
                            Icons.Rounded.LocationOn
                        },
                    contentDescription = null,
                    tint = NeighborsColors.roseDark
                )
                Text(text = title, color = NeighborsColors.ink, fontWeight = FontWeight.Bold)
                Text(
                    text = body,
                    color = NeighborsColors.muted,
                    fontSize = 12.sp
                )
            }
        }
    }
}
