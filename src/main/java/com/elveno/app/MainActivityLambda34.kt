/*
 * Shows six fixed stage labels, from "Posted" through "Review/dispute", as mist-colored status
 * pills in a flow row, in list order.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill

internal object MainActivityLambda34 {
/**
 * The opt-in is required because FlowRowScope belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
val lambda: @Composable FlowRowScope.() -> Unit = {
    listOf(
    "Posted",
    "Request sent",
    "Confirmed by worker",
    "Arrived",
    "Before/after",
    "Review/dispute"
).forEach { label ->
        StatusPill(label, color = NeighborsColors.mist)
    }
}
}
