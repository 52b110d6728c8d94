/*
 * Composable content for a RowScope that shows the plain text label "Block member".
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CommunityScreenLambda18 {
  @Composable
  public operator fun invoke(
    rowScope: RowScope,
  ) {
    Text(text = "Block member")
  }
}
