/*
 * Draws one active-booking item of a lazy list. invoke hands scope, index, composer and change
 * flags to the body lambda via asComposable, which calls content. content casts items[index] to
 * LocalJob, counts the bids carrying that job's id, and gives ActiveBookingStrip the job, that
 * count and two callbacks that pass the job id to onOpenJob and onOpenChat.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import V.asComposable
import androidx.compose.runtime.remember

class CustomerWorkerSearchBookingBody12(
    private val items: List<*>,
    private val bids: List<LocalBid>,
    private val onOpenJob: (Any?) -> Any?,
    private val onOpenChat: (Any?) -> Any?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    // Compiled composable lambdas take the composer and change flags as trailing arguments.
    private val body: @Composable LazyItemScope.(Int) -> Unit = { index -> content(this, index) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        body.asComposable<(LazyItemScope, Int, Composer, Int) -> Unit>().invoke(scope, index, composer, changed)
    }

    @Composable
    fun content(scope: LazyItemScope, index: Int) {
        // Any other element type throws ClassCastException here.
        val job = items[index] as LocalJob
        val count = bids.count { it.jobId == job.id }
        val onOpenJobAction: () -> Unit = remember(onOpenJob, job) { { onOpenJob(job.id) } }
        val onOpenChatAction: () -> Unit = remember(onOpenChat, job) { { onOpenChat(job.id) } }
        ActiveBookingStrip(
            job,
            count,
            onOpenJobAction,
            onOpenChatAction,
        )
    }
}
