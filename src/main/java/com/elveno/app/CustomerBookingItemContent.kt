/*
 * Renders one booking row of a lazy list by turning a list position into a job and its work
 * identity, then handing both to BookingListCard with callbacks bound to that job's id.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CustomerBookingItemContent(
    private val items: List<LocalJob>,
    private val user: LocalUser,
    private val bids: List<LocalBid>,
    private val workerProfiles: List<LocalWorkerProfile>,
    private val mediaAccessToken: String,
    private val onOpenJob: (Int) -> Unit,
    private val onOpenChat: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The index must be within items, or this throws IndexOutOfBoundsException.
        val job = items[index]
        val identity = workIdentityFor(user, job, bids, workerProfiles)
        // The offer count is the number of bids whose jobId matches, so three such bids give 3.
        BookingListCard(
            job = job,
            identity = identity,
            mediaAccessToken = mediaAccessToken,
            offerCount = bids.count { it.jobId == job.id },
            onOpenJob = { onOpenJob(job.id) },
            onOpenChat = { onOpenChat(job.id) },
        )
    }
}
