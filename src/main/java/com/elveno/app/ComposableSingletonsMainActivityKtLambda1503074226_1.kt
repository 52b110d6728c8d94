/*
 * Fills a column with a SectionHeader given Safety mode and Home visits, then a FlowRow holding
 * the MaskedChatPills content. The row spaces its children 8 dp apart, both side by side and
 * between wrapped lines.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

val `lambda-1503074226`: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
    SectionHeader("Safety mode", "Home visits")
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = MaskedChatPills as @Composable androidx.compose.foundation.layout.FlowRowScope.() -> Unit
    )
}
