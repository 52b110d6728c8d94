/*
 * Renders, inside a Column, toggle chips for the services a customer needs and for safety
 * preferences. Both selections live in caller-owned MutableState lists. Each tap replaces the list
 * with a new one rather than mutating it, so Compose sees the change and recomposes the chips. The
 * number of needs is capped, but safety preferences are not.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.SectionTitle

class CustomerNeedsCardContent(
    private val serviceOptions: List<String>,
    private val customerNeeds: MutableState<List<String>>,
    private val safetyPrefs: MutableState<List<String>>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        SectionTitle("What do you need most?")
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A chip counts as selected whenever its label is in customerNeeds, so duplicate
            // labels in serviceOptions share one selection. For example, with A to F chosen,
            // tapping G stores B to G.
            serviceOptions.forEach { service ->
                FilterChip(
                    customerNeeds.value.contains(service),
                    // Toggles the need; at most the six most recent are kept.
                    { customerNeeds.value = if (customerNeeds.value.contains(service)) customerNeeds.value - service else (customerNeeds.value + service).takeLast(6) },
                    label = { Text(service) },
                )
            }
        }
        Text("Safety preferences", fontWeight = FontWeight.SemiBold)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // These options are fixed here. Unlike needs, a tap simply appends or removes the
            // preference, with no limit on the count.
            listOf("Masked chat", "Arrival code", "Emergency contact later", "Only verified workers").forEach { pref ->
                FilterChip(
                    safetyPrefs.value.contains(pref),
                    { safetyPrefs.value = if (safetyPrefs.value.contains(pref)) safetyPrefs.value - pref else safetyPrefs.value + pref },
                    label = { Text(pref) },
                )
            }
        }
    }
}
