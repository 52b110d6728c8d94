/*
 * Keeps one shared composable slot that shows the text Starting price.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda1599147513 {
  val startingPriceLabel: @Composable () -> Unit = { Text("Starting price") }
}
