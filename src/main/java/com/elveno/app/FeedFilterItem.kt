/*
 * Draws the feed filter panel as a lazy-list item. A row of three chips switches the shared feed
 * mode between NEARBY, FOLLOWING and MINE. Below it, except in MINE mode, a wrapping row of
 * post-type chips is bound to `selectedType`. Both states are read during composition, so changing
 * either recomposes the panel.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class FeedFilterItem(
    private val feedMode: MutableState<String>,
    private val selectedType: MutableState<String?>,
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(9.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each chip is selected only when `feedMode` equals its exact string. A value
                // outside these three leaves no chip selected.
                FilterChip(
                    selected = feedMode.value == "NEARBY",
                    onClick = { feedMode.value = "NEARBY" },
                    label = { Text("Nearby") },
                )
                FilterChip(
                    selected = feedMode.value == "FOLLOWING",
                    onClick = { feedMode.value = "FOLLOWING" },
                    label = { Text("Following") },
                )
                FilterChip(
                    selected = feedMode.value == "MINE",
                    onClick = { feedMode.value = "MINE" },
                    label = { Text("Mine") },
                )
            }
            // In MINE mode the type chips are not composed, but `selectedType` keeps its value
            // while hidden.
            if (feedMode.value != "MINE") {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(7.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // `run` makes `TypeFilterRow` the dispatch receiver. The `FlowRowScope`
                    // receiver comes from this lambda, and the member extension `Content` needs
                    // both.
                    TypeFilterRow(selectedType).run { Content() }
                }
            }
        }
    }
}
