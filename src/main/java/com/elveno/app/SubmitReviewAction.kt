package com.elveno.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun submitReviewAction(
    photoUris: List<String>,
    backend: NeighborsBackend,
    remoteJobId: String,
    rating: Int,
    comment: String,
    context: Context,
    jobs: MutableList<LocalJob>,
    selectedJob: LocalJob,
    scope: CoroutineScope,
    reviews: MutableList<LocalReview>,
    snackbarMessage: MutableState<String?>,
    user: MutableState<LocalUser>,
    auditLog: MutableList<AuditEntry>,
    nextAuditIdState: MutableIntState
) {
    // Any failed upload aborts before rateJob, so no review is posted with partial photos.
    runCatching {
        // Photos already stored on the backend keep their key; local ones are uploaded first.
        val mediaKeys = photoUris.map { uri -> if (isBackendMediaKey(uri)) uri else uploadReviewPhoto(backend, context, remoteJobId, uri).storageKey }
        backend.rateJob(remoteJobId, rating, comment, mediaKeys)
    }.onSuccess {
        loadReviewsForJob(jobs, scope, backend, reviews, snackbarMessage, selectedJob.id, force = true)
        // The lookup uses the reviewed job. If no job matches, the review is still posted,
        // logged and announced, but no local flags change.
        val index = jobs.indexOfFirst { it.id == selectedJob.id }
        if (index >= 0) jobs[index] = jobs[index].copy(assuranceState = AssuranceState.Released, currentUserHasRated = true)
        logAction(auditLog, nextAuditIdState, user.value.name, "Submitted review", selectedJob.title)
        snackbarMessage.value = "Review added to backend"
    }.onFailure { error ->
        if (error is CancellationException) throw error
        snackbarMessage.value = error.userMessage("Review failed")
    }
}
