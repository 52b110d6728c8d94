/*
 * Composable row content that pairs an 18 dp share icon with the text " Share".
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CommunityScreenLambda3 {
  @Composable
  public operator fun invoke(
    rowScope: RowScope,
  ) {
    // The content description is null because the text beside the icon already names the action,
    // so screen readers do not announce it twice.
    Icon(
      imageVector = Icons.Default.Share,
      contentDescription = null,
      modifier = Modifier.size(18.dp),
    )
    // The leading space puts a gap after the icon, since no Spacer separates the two.
    Text(text = " Share")
  }
}
