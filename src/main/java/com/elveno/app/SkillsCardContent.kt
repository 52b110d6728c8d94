/*
 * Renders the worker's skills section in a Column: category chips in a wrapping row, then text
 * fields for years and tools. Every value lives in caller-owned MutableState. Each edit passes
 * through a companion helper that cleans the text before storing it, so the fields only ever show
 * the cleaned value.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.SectionTitle

class SkillsCardContent(
    private val workerYears: MutableState<String>,
    private val workerTools: MutableState<String>,
    private val serviceOptions: List<String>,
    private val workerCategories: MutableState<List<String>>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        SectionTitle("Your skills")
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Chip rendering and selection rules for workerCategories are handled by
            // ServiceCategoryChips, called within this FlowRow's scope.
            ServiceCategoryChips(serviceOptions, workerCategories)
        }
        OutlinedTextField(
            workerYears.value,
            { onYearsChange(workerYears, it) },
            Modifier.fillMaxWidth(),
            label = { Text("Years") },
        )
        OutlinedTextField(
            workerTools.value,
            { onToolsChange(workerTools, it) },
            Modifier.fillMaxWidth(),
            label = { Text("Tools") },
        )
    }

    companion object {
        /**
         * Longer input is cut to its first 300 characters. For example, pasting 350 characters
         * keeps only the first 300.
         */
        private fun onToolsChange(tools: MutableState<String>, s: String) { tools.value = s.take(300) }

        // Keeps digits only, at most two of them.
        private fun onYearsChange(years: MutableState<String>, s: String) {
            // For input "1a23", this stores "12". Because the field displays the stored state,
            // typed letters never appear.
            years.value = s.filter { it.isDigit() }.take(2)
        }
    }
}
