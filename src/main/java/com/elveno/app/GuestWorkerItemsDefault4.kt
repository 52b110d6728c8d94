/*
 * Draws the worker card for one list index at a fixed 210dp width and wires its click to select
 * that worker.
 */
package com.elveno.app

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GuestWorkerItemsDefault4(
    private val items: List<BackendWorkerProfile>,
    private val selectedWorker: MutableState<BackendWorkerProfile?>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val worker = items[index]
        // Keyed on the worker, so the click action is rebuilt only when a different profile lands
        // at this index.
        val onClick = remember(worker) { SelectWorkerAction(worker, selectedWorker) }
        GuestWorkerCard(worker, Modifier.width(210.dp), onClick)
    }

}
