/*
 * Keeps one shared composable slot that shows the text Preferred date/time.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda1749384779 {
  internal val preferredDateTimeLabel: @Composable () -> Unit = {
    Text("Preferred date/time")
  }
}
