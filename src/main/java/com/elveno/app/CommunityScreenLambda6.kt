/*
 * Composable that draws the default delete icon tinted rose from the design system, with "Delete"
 * as the accessibility description read by screen readers.
 */
package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors

internal object CommunityScreenLambda6 {
  @Composable
  public operator fun invoke() {
    Icon(
      imageVector = Icons.Default.Delete,
      contentDescription = "Delete",
      tint = NeighborsColors.rose,
    )
  }
}
