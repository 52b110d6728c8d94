/*
 * Holds the "Keep account" text for a Row-scoped slot, such as button content.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsMainActivityKt17 {
  @JvmField
  val keepAccountLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Keep account")
  }
}
