/*
 * Places three status pills in a flow row for enabled bids, messages and assurance updates. No
 * color is passed, so each pill uses StatusPill's default.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.StatusPill

internal object MainActivityLambda36 {
@OptIn(ExperimentalLayoutApi::class)
val lambda: @Composable FlowRowScope.() -> Unit = {
    StatusPill("Bids enabled")
    StatusPill("Messages enabled")
    StatusPill("Assurance updates enabled")
}
}
