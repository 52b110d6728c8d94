/*
 * Provides row-scoped retry button content, laid out left to right: a refresh icon, a small gap,
 * then the Retry label.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object MainActivityLambda1930507331 {
  /**
   * The icon has no content description because the Retry text beside it already names the action.
   * It is sized to 16 dp, smaller than Material's default 24 dp icon, and the 6 dp spacer keeps it
   * from touching the text.
   */
  val retryButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text("Retry")
  }
}
