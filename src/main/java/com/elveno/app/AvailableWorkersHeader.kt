/*
 * Renders the header of the available-workers list, with its subtitle taken from the current
 * category through workerPrimaryCategoryLabel. Because category.value is read during composition,
 * changing that state recomposes the header.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AvailableWorkersHeader(
    private val category: MutableState<String>
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        SectionHeader(
            "Available workers",
            workerPrimaryCategoryLabel(category.value),
            Modifier.padding(horizontal = 18.dp)
        )
    }
}
