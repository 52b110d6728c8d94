/*
 * Renders one single-choice chip per entry in the caller's regions state, labelled with its
 * display name, and stores the chosen region's id in regionId. Because regions is read during
 * composition, replacing its list redraws the chips.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class RegionChipsContent(
    private val regions: MutableState<List<BackendRegion>>,
    private val regionId: MutableState<String>,
) {
    /** Receiver is the scope of the enclosing FlowRow. */
    @Composable
    operator fun FlowRowScope.invoke() {
        // An id found in no region leaves every chip unselected. Two regions sharing an id would
        // show as selected together.
        regions.value.forEach { option ->
            FilterChip(regionId.value == option.id, { select(option, regionId) }, label = { Text(option.displayName) })
        }
    }

    companion object {
        private fun select(option: BackendRegion, regionId: MutableState<String>) { regionId.value = option.id }
    }
}
