/*
 * Shows a horizontally scrolling row with 18dp side padding and 8dp gaps between items. All of the
 * row's content comes from a StringStateSetter, which is built from the shared filter state and 16
 * and then cast to the LazyRow content lambda type.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

@Composable
internal fun CustomerBookingsLazyRowContent(filter: MutableState<String>) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = StringStateSetter(filter, 16) as LazyListScope.() -> Unit,
    )
}
