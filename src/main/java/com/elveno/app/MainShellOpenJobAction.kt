/*
 * Turns "open this job" into a single (Int) -> Unit callback, so screens can take one function
 * instead of eleven state holders. MainShellOpenJobAction stores the holders and forwards each job
 * id to openJob. openJob points the shell at that job's detail screen and starts reloading its
 * bids, evidence and reviews.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal class MainShellOpenJobAction(
    private val selectedJobId: MutableIntState,
    private val jobs: SnapshotStateList<LocalJob>,
    private val scope: CoroutineScope,
    private val backend: NeighborsBackend,
    private val bids: SnapshotStateList<LocalBid>,
    private val user: MutableState<LocalUser>,
    private val snackbarMessage: MutableState<String?>,
    private val evidence: SnapshotStateList<LocalJobEvidence>,
    private val reviews: SnapshotStateList<LocalReview>,
    private val selectedTab: MutableState<Tab>,
    private val screen: MutableState<Screen>,
) : (Int) -> Unit {
    /**
     * p0 is the job id. It is passed as openJob's final jobId argument.
     */
    override fun invoke(p0: Int) {
        openJob(selectedJobId, jobs, scope, backend, bids, user, snackbarMessage, evidence, reviews, selectedTab, screen, p0)
    }
}

/** Opens the job [jobId]'s detail in the Jobs tab and reloads its bids, evidence and reviews. */
internal fun openJob(
    selectedJobId: MutableIntState,
    jobs: SnapshotStateList<LocalJob>,
    scope: CoroutineScope,
    backend: NeighborsBackend,
    bids: SnapshotStateList<LocalBid>,
    user: MutableState<LocalUser>,
    snackbarMessage: MutableState<String?>,
    evidence: SnapshotStateList<LocalJobEvidence>,
    reviews: SnapshotStateList<LocalReview>,
    selectedTab: MutableState<Tab>,
    screen: MutableState<Screen>,
    jobId: Int,
) {
    // The selection, tab and screen are set first so the detail view switches at once. Each loader
    // receives jobId directly, so the loads do not depend on the selection having been set.
    selectedJobId.intValue = jobId
    selectedTab.value = Tab.Jobs
    screen.value = Screen.JobDetail
    loadBidsForJob(jobs, scope, backend, bids, user, snackbarMessage, jobId)
    loadEvidenceForJob(jobs, scope, backend, evidence, snackbarMessage, jobId)
    // Reviews are the only load that takes a force flag, and here it is passed as false.
    loadReviewsForJob(jobs, scope, backend, reviews, snackbarMessage, jobId, force = false)
}
