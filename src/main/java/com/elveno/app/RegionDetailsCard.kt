/*
 * Shows one region's name alongside either "Selected" or its currency, then its country code and
 * currency in muted text. Selection is matched on the display name string, so regions sharing a
 * display name would all show as selected.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsColors

internal class RegionDetailsCard(private val region: BackendRegion, private val selectedRegion: String) {
  @Composable
  operator fun invoke(` $this$item`: ColumnScope) {
    MetadataRow(region.displayName, if (selectedRegion == region.displayName) "Selected" else region.currency)
    Text("${region.countryCode} | ${region.currency}", color = NeighborsColors.muted)
  }
}
