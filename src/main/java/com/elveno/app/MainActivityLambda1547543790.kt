/*
 * Keeps one shared composable slot that shows the text Verified.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda1547543790 {
  internal val verifiedLabel: @Composable () -> Unit = {
    Text("Verified")
  }
}
