/*
 * Shows each selected language as an always-selected filter chip. A tap either sends a shorter
 * list to the callback or sets the shared expanded state to true. That same state is what the
 * dropdown entries set back to false.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class LanguageFlowRowChips(
    private val selectedLanguages: List<String>,
    private val allowMultiple: Boolean,
    private val onSelectedLanguagesChange: (List<String>) -> Unit,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: FlowRowScope,
    ) {
        selectedLanguages.forEach { language ->
            FilterChip(
                selected = true,
                onClick = {
                    // With multiple selection a tap removes the language, otherwise it opens the menu
                    if (allowMultiple) {
                        // List minus drops only the first matching element: ["English", "French"]
                        // - "French" yields ["English"]. The new list goes to the callback, and
                        // selectedLanguages itself is left unchanged.
                        onSelectedLanguagesChange(selectedLanguages - language)
                    } else {
                        // No language is removed here; the chip only reopens the menu, so the user
                        // changes the single choice by picking another entry.
                        expanded.value = true
                    }
                },
                label = {
                    androidx.compose.material3.Text(language)
                },
            )
        }
    }
}
