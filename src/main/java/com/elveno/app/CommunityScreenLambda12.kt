/*
 * Composable that draws a back arrow from the auto-mirrored icon set, so it flips to point right
 * in right-to-left layouts; it is labelled "Back".
 */
package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object CommunityScreenLambda12 {
  @Composable
  public operator fun invoke() {
    Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = "Back")
  }
}
