package com.elveno.app

import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill

/** Pills shown on an inbox conversation card: job number, status and an unread marker. */
@Composable
internal fun InboxConversationCardPills(job: LocalJob, unread: Boolean) {
    // the job's display number
    StatusPill("#${jobDisplayId(job)}", color = NeighborsColors.mist)
    StatusPill(jobStatusLabel(job.status), color = NeighborsColors.tealSoft)
    // The marker comes last, after number and status, and appears only while unread is true.
    if (unread) {
        StatusPill("New message", color = NeighborsColors.goldSoft)
    }
}
