/*
 * Sends an arrival check-in, with optional coordinates and a label, to the backend. On success it
 * swaps the returned job into local state, refreshes evidence for the selected job, logs the
 * action and confirms it; on failure it shows a snackbar message.
 */
package com.elveno.app

import java.util.concurrent.CancellationException

// The lambda parameters are bound by MainShell to its own state and local helpers.
internal suspend fun arrivalCheckInAction(
    backend: NeighborsBackend,
    remoteJobId: String,
    job: LocalJob,
    latitude: Double?,
    longitude: Double?,
    label: String,
    currentUser: () -> LocalUser,
    replaceJob: (BackendJob, LocalJob) -> Unit,
    loadEvidenceForJob: (Int) -> Unit,
    selectedJobIdValue: () -> Int,
    setSnackbarMessage: (String?) -> Unit,
    logAction: (actor: String, action: String, target: String) -> Unit,
) {
    runCatching {
        backend.arrivalCheckIn(remoteJobId, latitude, longitude, label)
    }.onSuccess { updated ->
        replaceJob(updated, job)
        loadEvidenceForJob(selectedJobIdValue())
        logAction(currentUser().name, "Checked in on arrival", job.title)
        setSnackbarMessage("Arrival check-in recorded")
    }.onFailure { error ->
        if (error is CancellationException) throw error
        setSnackbarMessage(error.userMessage("Arrival check-in failed"))
    }
}
