/*
 * Provides four status pills for a flow row, each naming one feature in its own design-system
 * colour; the flow row wraps the pills onto a new line when the available width runs out.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill

internal object MainActivityLambda1895214658 {
  val featurePills: @Composable FlowRowScope.() -> Unit = {
    StatusPill("Masked chat", color = NeighborsColors.mint)
    StatusPill("Arrival check-in", color = NeighborsColors.goldSoft)
    StatusPill("Before/after photos", color = NeighborsColors.coralSoft)
    StatusPill("Admin audit", color = NeighborsColors.mist)
  }
}
