/*
 * Composable that draws the default refresh icon with the description "Refresh", so accessibility
 * services announce it instead of skipping it.
 */
package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object CommunityScreenLambda2 {
  @Composable
  public operator fun invoke() {
    Icon(imageVector = Icons.Default.Refresh, contentDescription = "Refresh")
  }
}
