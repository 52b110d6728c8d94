@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// The customer's worker search: the first commit's search items in the LazyColumn they are items of,
// and the cards they call.

/** The category chips in one scrolling row (categoryRailItems); the chosen one is selected. */
@Composable
internal fun CategoryRail(categories: List<String>, selected: String, onSelected: (String) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 18.dp)) {
        categoryRailItems(categories, selected, onSelected)
    }
}
