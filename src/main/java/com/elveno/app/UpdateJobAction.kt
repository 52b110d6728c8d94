/*
 * Saves edits to an existing job: the budget text is parsed into a range, the schedule is
 * converted to an ISO instant, and the backend's updated job is merged into the local list. On
 * success bids are reloaded and the screen moves to job detail; on failure the screen is left
 * unchanged and an error snackbar appears. jobPostInProgress is reset to false either way.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun updateJobAction(
    budget: String,
    backend: NeighborsBackend,
    editingJob: LocalJob,
    category: String,
    title: String,
    description: String,
    locationLabel: String,
    latitude: Double?,
    longitude: Double?,
    schedule: String,
    jobs: SnapshotStateList<LocalJob>,
    user: MutableState<LocalUser>,
    scope: CoroutineScope,
    bids: SnapshotStateList<LocalBid>,
    snackbarMessage: MutableState<String?>,
    screen: MutableState<Screen>,
    jobPostInProgress: MutableState<Boolean>,
) {
    try {
        val range = parseBudgetRange(budget)
        val job = backend.updateJob(
            editingJob.remoteId.orEmpty(),
            category,
            title,
            description,
            locationLabel,
            latitude,
            longitude,
            scheduleToIsoInstant(schedule),
            range.first,
            range.second,
        )
        replaceJob(
            jobs,
            user,
            job,
            editingJob.copy(
                location = locationLabel,
                latitude = latitude,
                longitude = longitude,
                schedule = schedule.ifBlank { "Flexible" },
            ),
        )
        loadBidsForJob(jobs, scope, backend, bids, user, snackbarMessage, editingJob.id)
        snackbarMessage.value = "Job updated; previous quotes were cleared"
        screen.value = Screen.JobDetail
    } catch (error: Exception) {
        if (error is CancellationException) throw error
        snackbarMessage.value = error.userMessage("Job update failed")
    } finally {
        jobPostInProgress.value = false
    }
}
