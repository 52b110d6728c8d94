/*
 * Turns "open this worker's profile" into a single (String) -> Unit callback.
 * MainShellOpenWorkerProfileAction forwards each worker id to openWorkerProfile. That function
 * switches to the public profile screen under the Home tab, then fetches the worker's reviews in a
 * coroutine on the given scope.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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

/** Opens the public profile of the worker [workerId] in the Home tab and loads the worker's reviews. */
internal fun openWorkerProfile(
    selectedWorkerId: MutableState<String?>,
    scope: CoroutineScope,
    selectedWorkerReviews: MutableState<List<LocalReview>>,
    backend: NeighborsBackend,
    snackbarMessage: MutableState<String?>,
    selectedTab: MutableState<Tab>,
    screen: MutableState<Screen>,
    workerId: String,
) {
    selectedWorkerId.value = workerId
    // Clearing the list first keeps the previously viewed worker's reviews from showing while the
    // new request is in flight.
    selectedWorkerReviews.value = emptyList()
    selectedTab.value = Tab.Home
    screen.value = Screen.WorkerPublicProfile
    scope.launch {
        // Results are applied only if this worker is still selected. For example, if worker A is
        // opened and then worker B, A's late response is dropped. Failures are shown in the
        // snackbar with a fallback message.
        runCatching { backend.workerReviews(workerId) }
            .onSuccess { remote -> if (selectedWorkerId.value == workerId) selectedWorkerReviews.value = remote.map { it.toLocalReview() } }
            .onFailure { snackbarMessage.value = it.userMessage("Could not load reviews") }
    }
}
