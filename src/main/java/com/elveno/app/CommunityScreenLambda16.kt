/*
 * Composable content that renders the fixed text label "Following".
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CommunityScreenLambda16 {
  @Composable
  public operator fun invoke() {
    Text(text = "Following")
  }
}
