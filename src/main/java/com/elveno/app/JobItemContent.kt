/*
 * Renders one job row of a lazy list: the job at the given index as a JobCard with its bid count,
 * followed by an action chosen by the job's status. Open jobs get no extra action. A completed job
 * gets a review button only while the current user has not rated it. Every other status gets a
 * full-width chat action. All clicks hand the job's id to onOpenJob or onOpenChat.
 */
package com.elveno.app

import K.t1_2
import V.asComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.RoseButton

internal class JobItemContent(
    private val items: List<LocalJob>,
    private val bids: List<LocalBid>,
    private val onOpenJob: (Int) -> Unit,
    private val onOpenChat: (Int) -> Unit,
    private val user: LocalUser,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val job = items[index]
        Column(
            modifier = Modifier.padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Scans the whole bid list for each row, so two bids with jobId 7 give bidCount 2 for
            // job 7.
            val bidCount = bids.count { it.jobId == job.id }
            val modifier = Modifier.fillMaxWidth()
            // Keyed on the callback and the job, so the lambda is rebuilt only when either of them
            // changes.
            val action = remember(onOpenJob, job) { { onOpenJob(job.id) } }
            JobCard(
                job, bidCount,
                modifier
                , action
            )
            if ((job.status != JobStatus.Open) && (job.status != JobStatus.Completed)) {
                val openChatAction = remember(onOpenChat, job) { { onOpenChat(job.id) } }
                t1_2.f(
                    onClick = openChatAction,
                    modifier = Modifier.fillMaxWidth(),
                    content = `ComposableSingletons$MainActivityKt`.`lambda$_1746915735`.asComposable(),
                )
            } else if ((job.status == JobStatus.Completed) && !job.currentUserHasRated) {
                val reviewLabel = if (user.role == UserRole.Customer) "Review worker" else "Review customer"
                val reviewJobAction = remember(onOpenJob, job) { ReviewJobAction(onOpenJob, job) }
                RoseButton(
                    text = reviewLabel,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = reviewJobAction,
                )
            }
        }
    }
}
