/*
 * Lays out the account menu inside a card's column: each Triple in primaryItems becomes one
 * ProfileMenuRow, with a 1 dp line between neighbouring rows. A tap on a row passes that Triple's
 * first element to onOpenPage, the same string shown as the row title.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors

internal class PrimaryMenuItemsContent(
    private val primaryItems: List<Triple<String, ImageVector, String>>,
    private val onOpenPage: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        physicalCard: ColumnScope
    ) {
        // The Triple order is title, icon, subtitle. An empty list draws nothing, and a one-item
        // list draws a single row with no line.
        primaryItems.forEachIndexed { index, item ->
            val onOpenPage = onOpenPage
            ProfileMenuRow(
                icon = item.second,
                title = item.first,
                subtitle = item.third,
                onClick = remember(onOpenPage, item) {
                    { onOpenPage(item.first) }
                }
            )
            // One-pixel separator between rows, skipped after the last one
            if (index != primaryItems.lastIndex) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(NeighborsColors.line, RectangleShape)
                )
            }
        }
    }
}
