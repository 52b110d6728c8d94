/*
 * Keeps one shared composable slot that shows the text Message.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda1549515490 {
  internal val messageLabel: @Composable () -> Unit = {
    Text("Message")
  }
}
