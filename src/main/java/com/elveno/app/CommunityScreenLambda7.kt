/*
 * Composable lazy-list item that adds a fixed 28 dp of empty vertical space and has no visible
 * content of its own.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CommunityScreenLambda7 {
  @Composable
  public operator fun invoke(
    itemScope: LazyItemScope,
  ) {
    Spacer(modifier = Modifier.height(28.dp))
  }
}
