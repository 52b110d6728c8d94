/*
 * Renders the worker profile at a given index as a WorkerCompactMarketCard, passing the media
 * access token through along with an OpenWorkerProfile callback bound to that worker, so a tap
 * reports its userId to onOpenWorker. An index outside items throws.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class WorkerItemContent(
    private val items: List<LocalWorkerProfile>,
    private val mediaAccessToken: String,
    private val onOpenWorker: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val worker = items[index]
        WorkerCompactMarketCard(
            worker,
            mediaAccessToken,
            OpenWorkerProfile(
                onOpenWorker,
                worker
            )
        )
    }
}
