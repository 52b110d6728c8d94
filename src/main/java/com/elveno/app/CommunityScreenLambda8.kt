/*
 * Composable lazy-list item that passes a refresh icon and the message "Loading nearby updates" to
 * CommunityEmpty as the whole content of the item.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable

internal object CommunityScreenLambda8 {
  @Composable
  public operator fun invoke(
    itemScope: LazyItemScope,
  ) {
    CommunityEmpty(icon = Icons.Default.Refresh, text = "Loading nearby updates")
  }
}
