/*
 * Composable content that renders the fixed label "All" as Material 3 text.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CommunityScreenLambda1 {
  @Composable
  public operator fun invoke() {
    Text(text = "All")
  }
}
