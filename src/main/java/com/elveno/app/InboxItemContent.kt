package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** One inbox filter chip; selecting it makes its option the current filter. */
internal class InboxItemContent(
    private val items: List<Any>,
    private val filter: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item must be a String, or this cast throws ClassCastException.
        val f = items[index] as String
        // All chips read the same state, so duplicate options would show selected together.
        FilterChip(filter.value == f, { filter.value = f }, label = { Text(f) })
    }
}
