/*
 * Draws one lazy-list item for a completed job, asking the customer to review the worker: content
 * casts items[index] to LocalJob and shows a CustomerJobActionCard with a fixed review message and
 * label.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import V.asComposable
import androidx.compose.runtime.remember

class CustomerWorkerSearchItemBody8(
    private val items: List<*>,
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
        // A non-LocalJob element throws ClassCastException.
        val job = items[index] as LocalJob
        // Both remembered callbacks call onOpenJob with the job id; each is rebuilt only when
        // onOpenJob or the job changes.
        val onOpenReviewAction: () -> Unit = remember(onOpenJob, job) { { onOpenJob(job.id) } }
        val onOpenJobAction: () -> Unit = remember(onOpenJob, job) { { onOpenJob(job.id) } }
        CustomerJobActionCard(
            job,
            "The job is complete. Share a verified review to help your neighbors choose with confidence.",
            "Review worker",
            onOpenReviewAction,
            onOpenJobAction,
        )
    }
}
