/*
 * Provides the "Years" text as one shared composable lambda for a plain slot.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsMainActivityKt20 {
  @JvmField
  val yearsLabel: @Composable () -> Unit = {
    Text(text = "Years")
  }
}
