package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsMainActivityKt12 {
  /**
   * A null contentDescription makes screen readers skip this icon as decorative.
   */
  @JvmField
  val decorativeIcon: @Composable () -> Unit = {
    Icon(imageVector = v4.l_2.z(), contentDescription = null)
  }
}
