/*
 * Turns a call to mainShellOpenJob into an (Int) -> Unit function value, so callers can be handed
 * a plain callback. The nine Compose state holders, the coroutine scope and the backend are
 * captured once at construction, and each invoke forwards them with the caller's Int.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class MainShellOpenJobRef16(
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
     * The holders themselves are passed, not their values, so the callee reads and writes the
     * state as it is when the callback fires, not as it was when this object was built.
     */
    override fun invoke(p1: Int) {
        // The arguments are matched by position: the captured values come first in constructor
        // order, and the Int argument goes last.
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
