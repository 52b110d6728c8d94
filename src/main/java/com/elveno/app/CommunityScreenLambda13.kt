/*
 * Composable that draws the rounded flag icon, with "Report" as the description read by
 * accessibility services such as screen readers.
 */
package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Flag
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object CommunityScreenLambda13 {
  @Composable
  public operator fun invoke() {
    Icon(imageVector = Icons.Rounded.Flag, contentDescription = "Report")
  }
}
