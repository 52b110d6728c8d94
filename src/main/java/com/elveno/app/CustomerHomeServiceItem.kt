/*
 * Shows the home screen's service bubble board, passing the services, worker profiles and the
 * callback that takes a selected service string straight through.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CustomerHomeServiceItem(
    private val services: List<HomeService>,
    private val workerProfiles: List<LocalWorkerProfile>,
    private val onSelectService: (String) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ServiceBubbleBoard(services, workerProfiles, onSelectService)
    }
}
