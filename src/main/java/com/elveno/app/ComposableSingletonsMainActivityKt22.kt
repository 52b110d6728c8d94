/*
 * Supplies a lazy-list item that renders the RoseGradientHeader, passing "Neighbors" and a
 * one-line tagline as its two arguments.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.RoseGradientHeader

object ComposableSingletonsMainActivityKt22 {
  @JvmField
  val roseHeader: @Composable LazyItemScope.() -> Unit = {
    RoseGradientHeader(
      "Neighbors",
      "Secure local services from people nearby.",
    )
  }
}
