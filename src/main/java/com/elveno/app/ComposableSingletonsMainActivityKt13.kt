/*
 * Provides the "Set availability" text as one shared, receiver-free composable lambda.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsMainActivityKt13 {
  @JvmField
  val setAvailabilityLabel: @Composable () -> Unit = {
    Text(text = "Set availability")
  }
}
