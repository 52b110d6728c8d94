/*
 * Shows four fixed guidance cards in a two-column lazy grid below a header. The item list is built
 * inline and rebuilt on every recomposition rather than remembered. Each DiscoverItem becomes one
 * card showing its tag as a pill, then its title, its body and a constant metadata row. Only the
 * tag affects styling: the exact string "Safety" gets the rose background, and every other tag
 * gets the sky background.
 */
package com.elveno.feature.discover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseGradientHeader
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill

@Composable
fun DiscoverScreen(modifier: Modifier = Modifier) {
    // Four items fill two rows of the two-column grid. A fifth item would start a third row
    // holding a single card, with no other change needed.
    val items = listOf(
        DiscoverItem("Avoid off-platform payments", "Keep bids, chat, and payment records inside Neighbors.", "Safety"),
        DiscoverItem("Write clear job scopes", "Photos, timing, budget, and access details help workers bid accurately.", "Jobs"),
        DiscoverItem("Compare trust signals", "Reviews, completed jobs, and optional badges help customers choose.", "Trust"),
        DiscoverItem("Worker response tips", "Fast, specific replies improve bid confidence.", "Workers"),
    )
    Column(modifier = modifier.fillMaxSize()) {
        RoseGradientHeader("Discover", "Curated updates and safety guidance.")
        // Modifier.weight(1f) gives the grid all the height left under the header, so the cards
        // scroll inside that area while the header stays fixed.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f).padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(items) { item ->
                NeighborsCard(color = if (item.tag == "Safety") NeighborsColors.RoseSoft else NeighborsColors.Sky) {
                    StatusPill(item.tag)
                    SectionTitle(item.title)
                    Text(item.body)
                    // Every card shows the same "Neighbors" and "Curated" metadata, whatever the
                    // item's content.
                    MetadataRow("Neighbors", "Curated")
                }
            }
        }
    }
}

// ScreenDispatcher kind 3: DiscoverScreen's restart lambda.
fun discoverScreenEntry(modifier: Modifier?, changed: Int, default: Int, composer: androidx.compose.runtime.Composer?, force: Int): Any =
    com.elveno.app.runOn(composer, changed) { DiscoverScreen(modifier ?: Modifier) }
