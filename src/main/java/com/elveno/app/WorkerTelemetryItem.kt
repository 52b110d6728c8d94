/*
 * Wraps the telemetry card in a PhysicalCard with 18 dp of horizontal padding so it can be placed
 * as an item of a lazy list.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.WorkerTelemetryItem(
    openCount: Int,
    completedCount: Int,
    workerJobIds: Set<Int>
) {
    PhysicalCard(modifier = Modifier.padding(horizontal = 18.dp)) { WorkerTelemetryCard(openCount, completedCount, workerJobIds) }
}
