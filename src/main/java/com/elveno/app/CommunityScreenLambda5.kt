/*
 * Composable that draws the default close icon tinted with the design system's rose color, with
 * the description "Remove image" so screen readers name the specific action.
 */
package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors

internal object CommunityScreenLambda5 {
  @Composable
  public operator fun invoke() {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = "Remove image",
      tint = NeighborsColors.rose,
    )
  }
}
