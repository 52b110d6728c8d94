/*
 * Renders the tappable job card for one lazy list index. Whether the job also appears in
 * messageJobs decides both its tint and where a tap leads.
 */
package com.elveno.app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.ui.graphics.Color

internal class ActivityCenterJobItemContent(
    private val items: List<LocalJob>,
    private val messageJobs: List<LocalJob>,
    private val onOpenChat: (Int) -> Unit,
    private val onOpenJob: (Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val job = items[index]
        // The check uses list membership, so it depends on LocalJob equality; a job not in
        // messageJobs gets the plain action card.
        val hasMessage = job in messageJobs
        // The same hasMessage value feeds the click action, the background and the content, so a
        // message card is rose-soft and its tap opens the chat.
        PhysicalCard(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .clickable(onClick = ActivityCenterOpenJobAction(hasMessage, onOpenChat, job, onOpenJob)::invoke),
            color = if (hasMessage) NeighborsColors.roseSoft else Color.White,
            content = { ActivityCenterJobCardContent(hasMessage, job)(this) }
        )
    }
}
