/*
 * Lets an admin add entries to a regional service catalog. Chips choose either no parent, which
 * means a new top-level category, or an existing category code as the parent. A text field holds
 * the new label, and a button passes parent and label to the save callback. Parent and label live
 * in two shared mutable states that the top-level helpers also read and write, so chip taps,
 * typing and saving all act on the same values.
 */
package com.elveno.app

import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class CatalogEditor(
    private val catalog: BackendServiceCatalog,
    private val catalogLabel: MutableState<String>,
    private val onCatalogSave: (String?, String) -> Unit,
    private val catalogParent: MutableState<String?>
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        SectionHeader(
            "Regional service catalog",
            "${catalog.categories.size} categories"
        )
        Text(
            "Add a main category or select one below before adding a service. Published changes appear without an app release.",
            color = NeighborsColors.muted,
            fontSize = 13.sp
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            FilterChip(
                selected = catalogParent.value == null,
                onClick = remember(catalogParent) { DismissSelectedPostAction(catalogParent, 8) as () -> Unit },
                label = { Text("New category") }
            )
            catalog.categories.forEach { category ->
                FilterChip(
                    selected = catalogParent.value == category.code,
                    onClick = remember(catalogParent, category) { CatalogCategoryAction(category, catalogParent, 1) as () -> Unit },
                    label = { Text(category.label) }
                )
            }
        }
        OutlinedTextField(
            value = catalogLabel.value,
            onValueChange = remember(catalogLabel) { StringStateSetter(catalogLabel, 6) as (String) -> Unit },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = {
                Text(if (catalogParent.value == null) "New category name" else "New service name")
            }
        )
        RoseButton(
            if (catalogParent.value == null) "Add category" else "Add service",
            Modifier.fillMaxWidth(),
            catalogLabel.value.trim().length >= 3,
            remember(onCatalogSave, catalogParent, catalogLabel) { TripleStateSupplier(functions.EventListener { parent, label -> onCatalogSave(parent as String?, label as String) }, catalogParent, catalogLabel, 0) as () -> Unit }
        )
    }
}

internal fun updateCatalogLabel(catalogLabel: MutableState<String>, value: String) {
    // Input longer than 80 characters is cut to its first 80, not rejected.
    catalogLabel.value = value.take(80)
}

internal fun saveCatalog(
    onCatalogSave: (String?, String) -> Unit,
    catalogParent: MutableState<String?>,
    catalogLabel: MutableState<String>
) {
    // The callback receives the label untrimmed, spaces included, along with the current parent or
    // null.
    onCatalogSave(catalogParent.value, catalogLabel.value)
    // Emptying the label afterwards disables the button again until new text is typed, while the
    // chosen parent is kept for further additions.
    catalogLabel.value = ""
}

internal fun clearCatalogParent(catalogParent: MutableState<String?>) {
    // Returns the editor to new-category mode.
    catalogParent.value = null
}

internal fun selectCatalogCategory(category: BackendServiceCatalogCategory, catalogParent: MutableState<String?>) {
    // Later saves add a service under this category's code.
    catalogParent.value = category.code
}
