/*
 * Wraps the shell's job-opening state in an (Int) -> Unit function object that can be handed out
 * as a callback, holding references to the selected-id, job, bid, evidence and review lists, user,
 * snackbar, tab and screen holders.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

// Forwards a selected job id to openJob
private class MainShellOpenJob79(private val selectedJobId: MutableIntState,
    private val jobs: SnapshotStateList<LocalJob>,
    private val scope: CoroutineScope,
    private val backend: NeighborsBackend,
    private val bids: SnapshotStateList<LocalBid>,
    private val user: MutableState<LocalUser>,
    private val snackbarMessage: MutableState<String>,
    private val evidence: SnapshotStateList<LocalEvidence>,
    private val reviews: SnapshotStateList<LocalReview>,
    private val selectedTab: MutableState<MainTab>,
    private val screen: MutableState<Screen>
) : (Int) -> Unit {
    /**
     * Adds no logic of its own: every argument goes unchanged to mainShellOpenJob, so any change
     * to shared state comes from that function acting on these held references.
     */
    override fun invoke(jobId: Int) {
        mainShellOpenJob(selectedJobId, jobs, scope, backend, bids, user, snackbarMessage, evidence, reviews, selectedTab, screen, jobId)
    }
}
