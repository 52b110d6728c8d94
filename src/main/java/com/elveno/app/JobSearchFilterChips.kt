/*
 * Draws one chip per status option in a flow row, sharing filter as a single-choice selection.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun FlowRowScope.JobSearchFilterChips(
    statusOptions: List<String>,
    filter: MutableState<String>,
) {
    // Tapping stores the option; a value outside the list selects no chip, and duplicate options
    // select together.
    statusOptions.forEach { option ->
        FilterChip(
            selected = filter.value == option,
            onClick = { filter.value = option },
            label = { JobSearchFilterOptionLabel(option) },
        )
    }
}
