/*
 * Renders the home schedule card for the latest job; tapping opens that job by id, and does
 * nothing when no job is set.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CustomerHomeScheduleItem(
    private val latestAction: LocalJob?,
    private val onOpenJob: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val openJob: () -> Unit = { latestAction?.id?.let(onOpenJob) }
        HomeScheduleCard(latestAction, openJob)
    }
}
