/*
 * Composable that draws the default close icon, with "Dismiss" as its content description so
 * screen readers can announce the action.
 */
package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object CommunityScreenLambda11 {
  @Composable
  public operator fun invoke() {
    Icon(imageVector = Icons.Default.Close, contentDescription = "Dismiss")
  }
}
