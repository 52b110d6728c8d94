/*
 * Composable content that renders the fixed text label "Short title".
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CommunityScreenLambda20 {
  @Composable
  public operator fun invoke() {
    Text(text = "Short title")
  }
}
