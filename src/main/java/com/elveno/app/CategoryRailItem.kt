/*
 * Shows a rail of at most the first 14 categories; tapping one writes it into the category state,
 * recomposing whatever reads that state.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class CategoryRailItem(
    private val categories: List<String>,
    private val category: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CategoryRail(
            categories.take(14),
            category.value,
            { category.value = it })
    }
}
