/*
 * Exposes mainShellOpenWorkerProfile as a (String) -> Unit callback. It captures the holders for
 * worker selection, reviews, the snackbar, the tab and the screen, plus a scope and a backend, and
 * appends the String argument on each call.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal class MainShellOpenWorkerProfileRef17(
    private val selectedWorkerId: MutableState<String?>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val selectedWorkerReviews: MutableState<List<LocalReview>>,
    private val backend: NeighborsBackend,
    private val snackbarMessage: MutableState<String?>,
    private val selectedTab: MutableState<MainTab>,
    private val screen: MutableState<Screen>
) : kotlin.jvm.functions.Function1<String, Unit> {
    /**
     * Holders are forwarded rather than values, so the callee's updates land in the shared UI
     * state.
     */
    override fun invoke(p1: String) {
        mainShellOpenWorkerProfile(
            selectedWorkerId,
            scope,
            selectedWorkerReviews,
            backend,
            snackbarMessage,
            selectedTab,
            screen,
            p1,
        )
    }
}
