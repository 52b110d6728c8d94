/*
 * Composable content that renders the fixed text label "General".
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CommunityScreenLambda15 {
  @Composable
  public operator fun invoke() {
    Text(text = "General")
  }
}
