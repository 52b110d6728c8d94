/*
 * Holds the shell's selection, jobs, bids, evidence, reviews, tab, screen, user and snackbar
 * state, together with a backend and a coroutine scope, so callers can open a job by its id alone.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

// Reference to the shell's open-job action, bound to the shell's state.
internal class OpenJobRef(private val selectedJobId: MutableIntState, private val jobs: SnapshotStateList<LocalJob>, private val scope: CoroutineScope, private val backend: NeighborsBackend, private val bids: SnapshotStateList<BackendBid>, private val user: MutableState<LocalUser>, private val snackbarMessage: MutableState<String?>, private val evidence: SnapshotStateList<BackendEvidence>, private val reviews: SnapshotStateList<BackendReview>, private val selectedTab: MutableState<Tab>, private val screen: MutableState<Screen>) {
    /**
     * Each call passes the stored state and the given jobId to mainShellOpenJob in the order that
     * function expects.
     */
    operator fun invoke(jobId: Int) = mainShellOpenJob(selectedJobId, jobs, scope, backend, bids, user, snackbarMessage, evidence, reviews, selectedTab, screen, jobId)
}
