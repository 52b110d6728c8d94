/*
 * Posts a new job to the backend, uploads its photos and optional video, and then mirrors the
 * result into local UI state. The job is created first because both uploads need its id. After
 * that the local job list, audit log, selection, tab, snackbar and screen are updated in that
 * order. Any failure before or during these steps goes to the shared marketplace failure reporter.
 * The in-progress flag is cleared on every exit.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

internal suspend fun submitJobPost(
    budget: String,
    backend: NeighborsBackend,
    category: String,
    title: String,
    description: String,
    locationLabel: String,
    latitude: Double?,
    longitude: Double?,
    schedule: String,
    photoUris: List<String>,
    videoUri: String?,
    jobs: MutableList<LocalJob>,
    user: MutableState<LocalUser>,
    context: Context,
    snackbarMessage: MutableState<String?>,
    auditLog: MutableList<AuditEvent>,
    nextAuditId: MutableIntState,
    selectedJobId: MutableIntState,
    selectedTab: MutableState<Tab>,
    screen: MutableState<Screen>,
    showPhoneVerification: MutableState<Boolean>,
    jobPostInProgress: MutableState<Boolean>,
) {
    // Any exception in this block, including one from budget parsing or job creation, ends in the
    // catch below, so nothing local changes unless the backend accepted the job.
    try {
        val minBudget: Double
        val maxBudget: Double
        // The two ends of the parsed range become the minimum and maximum budget sent to the
        // backend.
        val budgetRange = parseBudgetRange(budget)
        minBudget = budgetRange.first.toDouble()
        maxBudget = budgetRange.second.toDouble()
        val job = backend.createJob(
            category = category,
            title = title,
            description = description,
            locationLabel = locationLabel.ifBlank { user.value.region },
            latitude = latitude,
            longitude = longitude,
            preferredSchedule = scheduleToIsoInstant(schedule),
            budgetMin = minBudget,
            budgetMax = maxBudget,
        )
        // A failed photo upload only sets a snackbar message and is dropped, so the job stays
        // posted with fewer keys.
        val uploadedKeys = photoUris.mapNotNull { uri ->
            runCatching { uploadJobPhoto(backend, context, job.id, uri).storageKey }
                .onFailure { failure -> snackbarMessage.value = userMessage(failure, "Some job media failed to upload") }
                .getOrNull()
        }
        val uploadedVideoKey = videoUri?.let { selectedVideo ->
            runCatching { uploadJobVideo(backend, context, job.id, selectedVideo).storageKey }
                .onFailure { failure -> snackbarMessage.value = userMessage(failure, "Job video upload failed") }
                .getOrNull()
        }
        val posted = job.toLocalJob(user.value).copy(
            location = locationLabel.ifBlank { user.value.region },
            latitude = latitude,
            longitude = longitude,
            budget = budget,
            schedule = schedule,
            photoUris = if (uploadedKeys.isEmpty()) photoUris else uploadedKeys,
            description = if (uploadedVideoKey != null) "$description\nVideo evidence: uploaded." else description,
        )
        // Entries the matcher selects are removed before the new job goes in at index 0, so the
        // posted job appears once, at the top.
        jobs.removeAll(BackendJobMatcher(job, 0) as (LocalJob) -> Boolean)
        jobs.add(0, posted)
        logAction(auditLog, nextAuditId, user.value.name, "Posted job with ${uploadedKeys.size} uploaded photo(s)", posted.title)
        selectedJobId.intValue = posted.id
        selectedTab.value = Tab.Jobs
        // This message replaces any per-upload failure message set above. With 3 photos and 2
        // uploaded, the counts differ and the partial message is shown.
        snackbarMessage.value = if (uploadedKeys.size == photoUris.size && (videoUri == null || uploadedVideoKey != null)) "Job and media uploaded" else "Job posted; some media did not upload"
        screen.value = Screen.JobDetail
    } catch (failure: Exception) {
        // Rethrowing cancellation lets the coroutine stop normally instead of showing a failure
        // message.
        if (failure is CancellationException) throw failure
        reportMarketplaceFailure(showPhoneVerification, snackbarMessage, failure, "Job post failed")
    } finally {
        // Runs on success, failure and cancellation alike, so the posting indicator can't stay
        // stuck on.
        jobPostInProgress.value = false
    }
}
