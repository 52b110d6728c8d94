/*
 * Shows a month header and three equally weighted stats in one row: nearby open jobs, completed
 * jobs, and how many jobs the worker has applied to.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.WorkerTelemetryCard(
    openCount: Int,
    completedCount: Int,
    workerJobIds: Set<Int>
) {
    SectionHeader("This month", "Telemetry")
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        ProfileStat(openCount.toString(), "Nearby", Modifier.weight(1f))
        ProfileStat(completedCount.toString(), "Completed", Modifier.weight(1f))
        // This counts distinct ids because the input is a Set. For example, {3, 7} shows 2.
        ProfileStat(workerJobIds.size.toString(), "Applied", Modifier.weight(1f))
    }
}
