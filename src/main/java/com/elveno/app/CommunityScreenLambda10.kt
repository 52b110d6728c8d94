/*
 * Composable content for a RowScope that shows the label "Report" in the design system's rose
 * color instead of the default text color.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors

internal object CommunityScreenLambda10 {
  @Composable
  public operator fun invoke(
    rowScope: RowScope,
  ) {
    Text(text = "Report", color = NeighborsColors.rose)
  }
}
