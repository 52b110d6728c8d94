/*
 * Draws one lazy-list item for a job the worker has marked done. invoke routes scope, index,
 * composer and change flags through asComposable into content, which casts items[index] to
 * LocalJob and shows a CustomerJobActionCard with a fixed evidence-review message and button
 * label.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import V.asComposable
import androidx.compose.runtime.remember

class CustomerWorkerSearchItemBody4(
    private val items: List<*>,
    private val onOpenChat: (Any?) -> Any?,
    private val onOpenJob: (Any?) -> Any?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    // Compiled composable lambdas take the composer and change flags as trailing arguments.
    private val body: @Composable LazyItemScope.(Int) -> Unit = { index -> content(this, index) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        body.asComposable<(LazyItemScope, Int, Composer, Int) -> Unit>().invoke(scope, index, composer, changed)
    }

    @Composable
    fun content(scope: LazyItemScope, index: Int) {
        val job = items[index] as LocalJob
        // Keyed on the callback and the job, remember keeps the same lambda across recompositions
        // until either changes; the chat callback goes to the card ahead of the job callback.
        val onOpenChatAction: () -> Unit = remember(onOpenChat, job) { { onOpenChat(job.id) } }
        val onOpenJobAction: () -> Unit = remember(onOpenJob, job) { { onOpenJob(job.id) } }
        CustomerJobActionCard(
            job,
            "The worker marked this job done. Review before/after evidence before confirming completion.",
            "Review evidence",
            onOpenChatAction,
            onOpenJobAction,
        )
    }
}
