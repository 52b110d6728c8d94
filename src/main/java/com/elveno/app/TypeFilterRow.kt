/*
 * Emits post-type filter chips into a flow row. The first chip is All, selected when
 * `selectedType` is null. Then comes one chip per `communityTypes` entry.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TypeFilterRow(
    private val selectedType: MutableState<String?>,
) {
    @Composable
    fun FlowRowScope.Content() {
        FilterChip(
            selected = selectedType.value == null,
            onClick = { selectedType.value = null },
            label = { Text("All") },
        )
        // Clicking a chip stores its value. Clicking the selected chip again keeps it selected;
        // only All returns to null.
        communityTypes.forEach { (value, label) ->
            FilterChip(
                selected = selectedType.value == value,
                onClick = { selectedType.value = value },
                label = { TypeChipLabel(label).Content() },
            )
        }
    }
}
