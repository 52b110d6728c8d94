/*
 * Holds one composable that renders the word Dismiss as content inside a row-scoped button.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda182702177 {
  internal val dismissButtonContent: @Composable RowScope.() -> Unit = {
    Text("Dismiss")
  }
}
