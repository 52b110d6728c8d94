/*
 * Draws one filter chip for each fixed admin section label in a flow row. The chip whose label
 * equals the shared section state is the selected one.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class AdminSectionTabs(
    private val section: MutableState<String>
) {
    @Composable
    fun invoke(scope: FlowRowScope) {
        listOf("Overview", "Jobs", "Disputes", "Verify", "Users", "Regions", "Catalog", "Community", "Audit").forEach { label ->
            FilterChip(
                selected = section.value == label,
                onClick = remember(section, label) { StringActionFunction(label, section, 2) as () -> Unit },
                label = { Text(label) }
            )
        }
    }
}

internal fun selectSection(section: MutableState<String>, label: String) {
    // The label is stored as given, with no check against the listed labels.
    section.value = label
}
