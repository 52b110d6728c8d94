/*
 * Shows a chip for each region whose id is in GUEST_MARKET_REGION_IDS, labelled with its display
 * name and currency. Tapping a different region clears the chosen catalog parent and reports the
 * new region id.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class CatalogRegionChips(
    private val regions: List<BackendRegion>,
    private val catalogRegionId: String,
    private val catalogParent: MutableState<String?>,
    private val onCatalogRegionSelected: (String) -> Unit
) {
    @Composable
    fun invoke(scope: FlowRowScope) {
        // Regions outside the set are left out, and chips follow the order of the regions list.
        regions.filter { GUEST_MARKET_REGION_IDS.contains(it.id) }.forEach { region ->
            FilterChip(
                selected = catalogRegionId == region.id,
                onClick = remember(catalogRegionId, region, catalogParent, onCatalogRegionSelected) { { selectCatalogRegion(catalogRegionId, region, onCatalogRegionSelected, catalogParent) } },
                label = { Text("${region.displayName} ${region.currency}") }
            )
        }
    }
}

private fun selectCatalogRegion(
    catalogRegionId: String,
    region: BackendRegion,
    onCatalogRegionSelected: (String) -> Unit,
    catalogParent: MutableState<String?>
) {
    // Tapping the already selected region does nothing, so the parent choice survives.
    if (catalogRegionId != region.id) {
        // The parent is cleared before the callback, so a category code picked in the old region
        // is not carried into the new one.
        catalogParent.value = null
        onCatalogRegionSelected(region.id)
    }
}
