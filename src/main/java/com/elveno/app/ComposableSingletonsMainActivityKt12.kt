/*
 * Keeps one Build icon lambda for any plain composable slot.
 */
package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Build

object ComposableSingletonsMainActivityKt12 {
  /**
   * With a null description, screen readers skip this icon.
   */
  @JvmField
  val decorativeIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Build, contentDescription = null)
  }
}
