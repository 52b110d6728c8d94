/*
 * Composable lazy-list item that renders a fixed moderation notice in the design system's muted
 * color at a small size.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors

internal object CommunityScreenLambda17 {
  @Composable
  public operator fun invoke(
    itemScope: LazyItemScope,
  ) {
    // The size is given in sp, so it still scales with the user's font size setting.
    Text(
      text = "Posts are reviewed for scams, private contact details and unrelated advertising.",
      color = NeighborsColors.muted,
      fontSize = 11.sp,
    )
  }
}
