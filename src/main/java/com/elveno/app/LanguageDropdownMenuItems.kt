/*
 * Shows one dropdown menu entry per available language. A click passes the result of
 * updatedLanguageSelection to the caller's callback and then closes the menu by setting the shared
 * expanded state to false.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class LanguageDropdownMenuItems(
    private val languages: List<String>,
    private val onSelectedLanguagesChange: (List<String>) -> Unit,
    private val selectedLanguages: List<String>,
    private val allowMultiple: Boolean,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // Entries follow the order of languages. When allowMultiple is false, a language already
        // in selectedLanguages is disabled, so with ["English"] selected the English entry cannot
        // be clicked. Every click resets expanded after the callback.
        languages.forEach { language ->
            DropdownMenuItem(
                text = {
                    androidx.compose.material3.Text(language)
                },
                onClick = {
                    onSelectedLanguagesChange(
                        updatedLanguageSelection(selectedLanguages, language, allowMultiple),
                    )
                    expanded.value = false
                },
                enabled = allowMultiple || language !in selectedLanguages,
            )
        }
    }
}
