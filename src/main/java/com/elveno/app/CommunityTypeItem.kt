/*
 * Renders one FilterChip per entry of communityTypes and marks as selected the entry whose value
 * matches the shared post-type state; selectType writes a chosen value into that state.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

private class CommunityTypeItem(
    private val typeState: MutableState<String>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun LazyItemScope.invoke() {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // One chip per (value, label) post type
            for ((value, label) in communityTypes) {
                // A chip is selected when its value equals the stored type; a stored value that
                // matches no entry leaves every chip unselected.
                val selected = communityComposerType(typeState) == value
                FilterChip(
                    selected = selected,
                    onClick = StringActionFunction(value, typeState, 0) as () -> Unit,
                    label = { Text(label) },
                )
            }
        }
    }
}

internal fun selectType(
    state: MutableState<String>,
    value: String,
) {
    // The value is stored as given, with no check that it appears in communityTypes.
    setCommunityComposerType(state, value)
}
