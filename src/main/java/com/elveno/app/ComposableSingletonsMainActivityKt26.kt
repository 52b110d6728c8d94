package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors

object ComposableSingletonsMainActivityKt26 {
  /**
   * Screen readers announce it as Remove photo; the tint is a fixed color, not a theme color.
   */
  @JvmField
  val removePhotoIcon: @Composable () -> Unit = {
    Icon(
      imageVector = a.a_2.m(),
      contentDescription = "Remove photo",
      tint = NeighborsColors.roseDark,
    )
  }
}
