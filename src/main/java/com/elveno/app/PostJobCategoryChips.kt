/*
 * Draws one filter chip for each category in a flow row. A chip is selected when its name equals
 * the shared category state. Tapping a chip writes its name into that state, so a tap on the
 * selected chip leaves it selected.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class PostJobCategoryChips(
    private val categories: List<String>,
    private val category: MutableState<String?>,
) {
    @Composable
    fun invoke(scope: FlowRowScope) {
        categories.forEach { it ->
            FilterChip(
                selected = category.value == it,
                onClick = androidx.compose.runtime.remember(category, it) {
                    {
                        category.value = it
                    }
                },
                label = { PostJobCategoryChipLabel(it).invoke() },
            )
        }
    }
}
