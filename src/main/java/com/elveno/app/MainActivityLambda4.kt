/*
 * Fills a flow row with three status pills, "Pilot booking", "Before/after" and "Audit trail".
 * Each one gets its own palette color: amber, mint and soft rose.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill

internal object MainActivityLambda4 {
@OptIn(ExperimentalLayoutApi::class)
val lambda: @Composable FlowRowScope.() -> Unit = {
    StatusPill("Pilot booking", color = NeighborsColors.amber)
    StatusPill("Before/after", color = NeighborsColors.mint)
    StatusPill("Audit trail", color = NeighborsColors.roseSoft)
}
}
