/*
 * Holds one composable that renders the word Close as content inside a row-scoped button.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda1638147117 {
  val closeButtonContent: @Composable RowScope.() -> Unit = {
    Text("Close")
  }
}
