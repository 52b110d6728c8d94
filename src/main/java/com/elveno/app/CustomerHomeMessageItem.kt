/*
 * Renders the home message card, whose single action opens the next message's job.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CustomerHomeMessageItem(
    private val nextMessageJob: LocalJob?,
    private val onPostJob: () -> Unit,
    private val onOpenJob: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        fun openNextMessage() {
            // With no job to open, the action falls back to posting a new job.
            if (nextMessageJob == null) onPostJob()
            else onOpenJob(nextMessageJob.id)
        }
        HomeMessageActionCard(nextMessageJob, ::openNextMessage)
    }
}
