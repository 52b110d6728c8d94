/*
 * Builds the featured-workers part of a lazy list in two ways: populateFeaturedWorkers adds one
 * lazy item per worker profile, each drawn by WorkerItemContent, and FeaturedWorkersSection draws
 * a titled column above a horizontal LazyRow that ListStringDispatch fills from featuredWorkers.
 * Both routes hand worker taps to onOpenWorker.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun LazyListScope.populateFeaturedWorkers(
    list: List<LocalWorkerProfile>,
    mediaAccessToken: String,
    onOpenWorker: (String) -> Unit
) {
    // With key null, items are keyed by position, and the content-type lookup yields null for
    // every index through LazyRowNullContentType; a list of 3 profiles adds items 0, 1 and 2, each
    // rendering list[index].
    items(
        count = list.size,
        key = null,
        contentType = LazyRowContentTypeLookup(LazyRowNullContentType, list),
        itemContent = { index -> WorkerItemContent(list, mediaAccessToken, onOpenWorker)(this, index) }
    )
}

internal class FeaturedWorkersSection(
    private val featuredWorkers: List<LocalWorkerProfile>,
    private val mediaAccessToken: String,
    private val onOpenWorker: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            SectionHeader(
                "Top picks near you",
                "Tracked",
                Modifier.padding(horizontal = 18.dp)
            )
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                contentPadding = PaddingValues(horizontal = 18.dp)
            ) {
                // The tap value is cast to String before it reaches onOpenWorker, so any other
                // type would throw ClassCastException here.
                ListStringDispatch(featuredWorkers, mediaAccessToken, V3.d_2 { onOpenWorker(it as String) }, 0).invoke(this)
            }
        }
    }
}
