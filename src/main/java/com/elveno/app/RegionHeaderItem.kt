/*
 * Draws the "Marketplace region" section header with the selected region name as its second text,
 * inset 18 dp horizontally, the same padding the location card uses.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class RegionHeaderItem(private val selectedRegion: String) {
  @Composable
  operator fun invoke(` $this$item`: LazyItemScope) {
    SectionHeader("Marketplace region", selectedRegion, Modifier.padding(horizontal = 18.dp))
  }
}
