/*
 * Provides a trash icon tinted with the dark rose color from NeighborsColors.
 */
package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete

object ComposableSingletonsMainActivityKt26 {
  /**
   * Accessibility services announce this icon by its "Remove photo" description.
   */
  @JvmField
  val removePhotoIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Rounded.Delete,
      contentDescription = "Remove photo",
      tint = NeighborsColors.roseDark,
    )
  }
}
