/*
 * Holds the "Add to phone calendar" text for Row-scoped content, such as button content.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsMainActivityKt27 {
  @JvmField
  val addToCalendarLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Add to phone calendar")
  }
}
