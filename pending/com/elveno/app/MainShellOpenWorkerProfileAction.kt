package com.elveno.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps openWorkerProfile as a (String) -> Unit. p0, the worker id, is passed last.
 */
internal class MainShellOpenWorkerProfileAction(
    private val selectedWorkerId: MutableState<String?>,
    private val scope: CoroutineScope,
    private val selectedWorkerReviews: MutableState<List<LocalReview>>,
    private val backend: NeighborsBackend,
    private val snackbarMessage: MutableState<String?>,
    private val selectedTab: MutableState<Tab>,
    private val screen: MutableState<Screen>,
) : (String) -> Unit {
    override fun invoke(p0: String) {
        openWorkerProfile(selectedWorkerId, scope, selectedWorkerReviews, backend, snackbarMessage, selectedTab, screen, p0)
    }
}
