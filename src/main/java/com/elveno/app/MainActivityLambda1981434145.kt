/*
 * Keeps one shared composable slot that shows the text Base rate.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda1981434145 {
  internal val baseRateLabel: @Composable () -> Unit = {
    Text("Base rate")
  }
}
