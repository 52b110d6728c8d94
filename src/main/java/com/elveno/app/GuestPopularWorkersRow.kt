/*
 * Renders the popular worker profiles as a horizontal lazy row, padded 18dp at the sides with 12dp
 * gaps between cards. The shared addWorkerItems builds one item per list entry, each drawn by
 * GuestWorkerItemsDefault4, whose card click writes that worker into selectedWorker.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

internal class GuestPopularWorkersRow(
    private val popularWorkers: List<BackendWorkerProfile>,
    private val selectedWorker: MutableState<BackendWorkerProfile?>,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            addWorkerItems(popularWorkers, selectedWorker, this)
        }
    }

    companion object {
        fun addWorkerItems(
            list: List<BackendWorkerProfile>,
            selectedWorker: MutableState<BackendWorkerProfile?>,
            lazyRow: LazyListScope,
        ) {
            val itemContent = GuestWorkerItemsDefault4(list, selectedWorker)
            // Passing null as the key leaves items keyed by position, and the content type lambda
            // maps every index to null, so all cards share one type.
            lazyRow.items(
                list.size,
                null,
                GuestWorkerItemsDefault3(GuestWorkerItemsDefault1.INSTANCE, list),
            ) { index -> itemContent(this, index) }
        }
    }

}
