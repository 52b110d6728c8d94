/*
 * Provides a back-arrow icon that flips in right-to-left layouts and that screen readers announce
 * as "Back".
 */
package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack

object ComposableSingletonsMainActivityKt25 {
  @JvmField
  val backIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back")
  }
}
