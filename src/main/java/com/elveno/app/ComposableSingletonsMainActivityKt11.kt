/*
 * Supplies a lazy-list item that renders a SectionHeader titled "Action required" that prompts the
 * user to leave a review.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsMainActivityKt11 {
  /**
   * Horizontal 18.dp padding insets the header from both list edges.
   */
  @JvmField
  val reviewSectionHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(
        "Action required",
        "Leave a review",
        modifier = Modifier.padding(horizontal = 18.dp),
    )
  }
}
