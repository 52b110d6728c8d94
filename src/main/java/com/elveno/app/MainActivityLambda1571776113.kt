/*
 * Keeps one shared composable slot that shows the text Issue summary.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda1571776113 {
  internal val issueSummaryLabel: @Composable () -> Unit = {
    Text("Issue summary")
  }
}
