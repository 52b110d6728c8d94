/*
 * Holds one composable that renders the words View map as content inside a row-scoped button.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda1820147130 {
  internal val viewMapButtonContent: @Composable RowScope.() -> Unit = {
    Text("View map")
  }
}
