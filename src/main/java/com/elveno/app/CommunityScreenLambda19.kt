/*
 * Composable that shows a fixed sentence explaining where a report goes and what false reports can
 * cause.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CommunityScreenLambda19 {
  @Composable
  public operator fun invoke() {
    Text(
      text =
        "Send it to the trust team for review. False reports may restrict an account."
    )
  }
}
