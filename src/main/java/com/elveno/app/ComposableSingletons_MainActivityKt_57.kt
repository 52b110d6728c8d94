/*
 * Fills a flow row with five StatusPill entries, one per fixed name in list order, all given
 * Color.White, wrapping when width runs out.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.StatusPill
import androidx.compose.ui.graphics.Color

internal val ComposableSingletons_MainActivityKt_57: @Composable FlowRowScope.() -> Unit = {
    for (s in listOf(
        "Weekly cleaning",
        "Monthly AC check",
        "Garden work",
        "Errands",
        "Appliance care",
    )) {
        StatusPill(s, color = Color.White)
    }
}
