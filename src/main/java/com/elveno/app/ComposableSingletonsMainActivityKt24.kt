/*
 * Holds a "Delete account" label for Row-scoped content, tinted with the theme's error color read
 * at composition time.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsMainActivityKt24 {
  @JvmField
  val deleteAccountLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Delete account", color = MaterialTheme.colorScheme.error)
  }
}
