/*
 * Holds a "Delete" label for Row-scoped content, colored with the current theme's error color at
 * composition.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsMainActivityKt19 {
  @JvmField
  val deleteLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Delete", color = MaterialTheme.colorScheme.error)
  }
}
