/*
 * Holds one shared "Back" text label for a Row-scoped slot, such as button content.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsMainActivityKt10 {
  @JvmField
  val backButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Back")
  }
}
