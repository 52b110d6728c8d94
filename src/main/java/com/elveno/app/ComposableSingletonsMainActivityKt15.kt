/*
 * Builds two status pills, a default "Admin" pill and an amber "Trust operations" pill, which the
 * role access card passes in as FlowRow content.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill

object ComposableSingletonsMainActivityKt15 {
  /**
   * The opt-in is required because FlowRowScope is an experimental layout API.
   */
  @OptIn(ExperimentalLayoutApi::class)
  @JvmField
  val adminRolePills: @Composable FlowRowScope.() -> Unit = {
    StatusPill("Admin")
    StatusPill(
        "Trust operations",
        color = NeighborsColors.amber,
    )
  }
}
