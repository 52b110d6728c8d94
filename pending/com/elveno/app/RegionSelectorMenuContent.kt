/*
 * Renders one dropdown entry per backend region, in list order, and reports the clicked region's
 * id through the onSelected callback by way of the companion helper.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable

private class RegionSelectorMenuContent(
    private val regions: List<BackendRegion>,
    private val onSelected: (Int) -> Unit,
) {
    @Composable
    fun invoke(dropdownMenuScope: ColumnScope) {
        // An empty region list emits no menu items.
        regions.forEach { region ->
            DropdownMenuItem(
                text = { RegionItemText(region) },
                onClick = {
                    selectRegion(onSelected = onSelected, region = region)
                },
            )
        }
    }

    companion object {
        private fun selectRegion(
            onSelected: (Int) -> Unit,
            region: BackendRegion,
        ) {
            onSelected(region.id)
        }
    }
}
