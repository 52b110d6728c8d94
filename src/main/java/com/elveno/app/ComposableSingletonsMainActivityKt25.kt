package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsMainActivityKt25 {
  /**
   * The description is not null, so screen readers announce this icon as Back.
   */
  @JvmField
  val backIcon: @Composable () -> Unit = {
    Icon(imageVector = v4.d_2.H(), contentDescription = "Back")
  }
}
