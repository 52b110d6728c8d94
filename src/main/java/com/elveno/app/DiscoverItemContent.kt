/*
 * Draws the discover post at a given index of a shared item list as a padded, tappable card.
 * Tapping hands that post to the supplied open callback. The card shows its tag, title, a
 * shortened body and a fixed metadata row.
 */
package com.elveno.app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill

/** Renders one discover post as a tappable card; safety posts get the rose background. */
internal class DiscoverItemContent(private val items: List<Any>, private val onOpen: (DiscoverPost) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Items in the list must be DiscoverPost; the cast throws for any other type.
        val post = items[index] as DiscoverPost
        // The tag match is exact, so "safety" or any other tag gets the sky background.
        NeighborsCard(
            modifier = Modifier.padding(horizontal = 18.dp).clickable(onClick = { onOpen(post) }),
            color = if (post.tag == "Safety") NeighborsColors.roseSoft else NeighborsColors.sky,
        ) {
            StatusPill(post.tag)
            SectionTitle(post.title)
            // body preview is capped at 120 characters
            Text(
                post.body.take(120) + if (post.body.length > 120) "..." else "",
            )
            MetadataRow("Neighbors", "Read")
        }
    }
}
