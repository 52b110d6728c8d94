/*
 * Asks the backend to advance a job's completion state and applies the returned job locally. What
 * follows depends on who acted and the new status: a customer whose job comes back COMPLETED gets
 * that job's reviews loaded and is taken to its detail screen to review, while every other outcome
 * shows that the job awaits customer confirmation.
 */
package com.elveno.app

import kotlin.coroutines.cancellation.CancellationException

// The lambda parameters are bound by MainShell to its own state and local helpers.
internal suspend fun completeJobAction(
    backend: NeighborsBackend,
    remoteJobId: String,
    job: LocalJob,
    replaceJob: (BackendJob, LocalJob) -> Unit,
    loadEvidenceForJob: (Int) -> Unit,
    loadReviewsForJob: (Int) -> Unit,
    selectedJobIdValue: () -> Int,
    setSnackbarMessage: (String?) -> Unit,
    logAction: (actor: String, action: String, target: String) -> Unit,
    currentUser: () -> LocalUser,
    setSelectedTab: (Tab) -> Unit,
    setScreen: (Screen) -> Unit,
) {
    runCatching {
        backend.completeJob(remoteJobId)
    }.onSuccess { updated ->
        replaceJob(updated, job)
        loadEvidenceForJob(selectedJobIdValue())
        logAction(currentUser().name, "Updated completion state", job.title)
        // Both conditions must hold. For example, a customer whose returned status is not
        // COMPLETED, or any non-customer, falls to the else branch.
        if (currentUser().role == UserRole.Customer && updated.status == "COMPLETED") {
            loadReviewsForJob(selectedJobIdValue())
            setSelectedTab(Tab.Jobs)
            setScreen(Screen.JobDetail)
            setSnackbarMessage("Completion confirmed. Add your review.")
        } else {
            setSnackbarMessage("Sent to customer for confirmation")
        }
    }.onFailure { error ->
        if (error is CancellationException) throw error
        setSnackbarMessage(error.userMessage("Completion update failed"))
    }
}
