/*
 * Supplies a lazy-list item that shows the StartupMascotBanner with 18.dp of horizontal padding on
 * each side.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsMainActivityKt21 {
  @JvmField
  val startupBanner: @Composable LazyItemScope.() -> Unit = {
    StartupMascotBanner(modifier = Modifier.padding(horizontal = 18.dp))
  }
}
