/*
 * Renders the service-category picker: a leading chip for no category, then one FilterChip per
 * catalog category. All chips read and write one shared nullable category code. clearCategory
 * stores null in that state, and selectCategory stores a category's code.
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
import androidx.compose.ui.text.font.FontWeight

private class CommunityServiceItem(
    private val categoryState: MutableState<String?>,
    private val categories: List<BackendServiceCatalogCategory>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun LazyItemScope.invoke() {
        Text("Service", fontWeight = FontWeight.SemiBold)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // Chip for "no category", then one chip per catalog category
            val selected = communityComposerCategory(categoryState) == null
            FilterChip(
                selected = selected,
                onClick = DismissSelectedPostAction(categoryState, 0) as () -> Unit,
                label = {},
            )
            for (category in categories) {
                // Selection compares codes, so if two catalog entries shared a code, both chips
                // would show as selected.
                val categorySelected = communityComposerCategory(categoryState) == category.code
                FilterChip(
                    selected = categorySelected,
                    onClick = CatalogCategoryAction(category, categoryState, 0) as () -> Unit,
                    label = { Text(category.label) },
                )
            }
        }
    }
}

/**
 * Stores null, the value the leading chip treats as no category.
 */
internal fun clearCategory(state: MutableState<String?>) {
    setCommunityComposerCategory(state, null)
}

internal fun selectCategory(
    category: BackendServiceCatalogCategory,
    state: MutableState<String?>,
) {
    // Only the code is kept; the label shown on each chip comes from categories at render time.
    setCommunityComposerCategory(state, category.code)
}
