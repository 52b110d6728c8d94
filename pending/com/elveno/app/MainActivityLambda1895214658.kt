package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill

internal object MainActivityLambda1895214658 {
  /**
   * In a flow row these pills wrap onto new lines when the width runs out; they appear in the
   * order written.
   */
  val featurePills: @Composable FlowRowScope.() -> Unit = {
    StatusPill("Masked chat", containerColor = NeighborsColors.mint)
    StatusPill("Arrival check-in", containerColor = NeighborsColors.goldSoft)
    StatusPill("Before/after photos", containerColor = NeighborsColors.coralSoft)
    StatusPill("Admin audit", containerColor = NeighborsColors.mist)
  }
}
