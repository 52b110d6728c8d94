/*
 * Wraps mainShellOpenJob as a one-argument Int callback. It stores the coroutine scope, the
 * backend and nine state holders for jobs, bids, evidence, reviews, the user, the snackbar, the
 * tab and the screen. On every call it passes all of them to the shared function, with the
 * received Int appended.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class MainShellOpenJobRef2(
    private val selectedJobId: MutableIntState,
    private val jobs: SnapshotStateList<LocalJob>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val backend: NeighborsBackend,
    private val bids: SnapshotStateList<LocalBid>,
    private val user: MutableState<LocalAuthUser?>,
    private val snackbarMessage: MutableState<String?>,
    private val evidence: SnapshotStateList<LocalEvidence>,
    private val reviews: SnapshotStateList<LocalReview>,
    private val selectedTab: MutableState<MainTab>,
    private val screen: MutableState<Screen>
) : kotlin.jvm.functions.Function1<Int, Unit> {
    /**
     * Each call reuses the same holder references, so changes the callee makes to the lists or
     * states show up in the composition that owns them.
     */
    override fun invoke(p1: Int) {
        // The order is positional and must match the callee's parameter list; the Int comes last.
        mainShellOpenJob(
            selectedJobId,
            jobs,
            scope,
            backend,
            bids,
            user,
            snackbarMessage,
            evidence,
            reviews,
            selectedTab,
            screen,
            p1,
        )
    }
}
