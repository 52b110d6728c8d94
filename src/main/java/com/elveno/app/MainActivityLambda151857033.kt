/*
 * Holds one composable that renders the word Cancel as content inside a row-scoped button.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda151857033 {
  val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text("Cancel")
  }
}
