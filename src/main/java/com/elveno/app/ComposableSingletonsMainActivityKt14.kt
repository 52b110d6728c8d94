/*
 * Provides the "Phone number" text as one shared composable lambda.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsMainActivityKt14 {
  @JvmField
  val phoneNumberLabel: @Composable () -> Unit = {
    Text(text = "Phone number")
  }
}
