/*
 * Sends a service request aimed at one worker profile and merges the saved job into the shell's
 * shared state. The launcher marks the worker as having a request in flight, then runs
 * requestWorkerService in the given scope. That function builds the request text and posts it. It
 * then puts the returned job first in the jobs list, opens its chat, and starts loading its bids,
 * messages and evidence. The in-flight marker is cleared whether the request succeeds or fails.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun requestWorkerService(
    worker: LocalWorkerProfile,
    budget: String,
    backend: NeighborsBackend,
    title: String,
    locationLabel: String,
    latitude: Double?,
    longitude: Double?,
    schedule: String,
    jobs: MutableList<LocalJob>,
    auditLog: MutableList<AuditEvent>,
    description: String,
    userDelegate: MutableState<LocalUser>,
    selectedJobIdDelegate: MutableIntState,
    selectedTabDelegate: MutableState<Tab>,
    screenDelegate: MutableState<Screen>,
    scope: CoroutineScope,
    bids: MutableList<LocalBid>,
    snackbarMessageDelegate: MutableState<String?>,
    messages: MutableList<ChatMessage>,
    evidence: MutableList<LocalJobEvidence>,
    nextAuditIdDelegate: MutableIntState,
    showPhoneVerificationDelegate: MutableState<Boolean>,
    activeServiceRequestWorkerIdDelegate: MutableState<String?>,
) {
    try {
        // Only the first published category is sent. A worker with none fails here, before any
        // backend call, through the shared failure report below.
        val category = worker.categories.firstOrNull()
            ?: throw IllegalArgumentException("This worker has no published service category.")
        val (minBudget, maxBudget) = parseBudgetRange(budget)
        // For example, description "Fix sink", schedule "Sat am" and headline "Plumber" give "Fix
        // sink\n\nPreferred time: Sat am\nRequested from worker profile: Plumber". With a blank
        // schedule, the headline line follows the description after a single newline.
        val requestDescription = buildString {
            append(description.trim())
            if (schedule.isNotBlank()) {
                append("\n\nPreferred time: ")
                append(schedule.trim())
            }
            append("\nRequested from worker profile: ")
            append(worker.headline)
        }
        val saved = backend.requestWorkerService(
            workerUserId = worker.userId,
            category = category,
            title = title.trim(),
            description = requestDescription,
            locationLabel = locationLabel.trim(),
            latitude = latitude,
            longitude = longitude,
            preferredAt = scheduleToIsoInstant(schedule),
            budgetMin = minBudget,
            budgetMax = maxBudget,
        )
        val savedJob = saved.toLocalJob(userDelegate.value)
        // A blank schedule is shown locally as "Flexible". The backend receives whatever
        // scheduleToIsoInstant made of the raw text.
        val scheduledJob = savedJob.copy(schedule = schedule.ifBlank { "Flexible" })
        // Dropping any job with the same remote id prevents a duplicate entry if this job already
        // arrived through another load.
        jobs.removeAll { it.remoteId == saved.id }
        jobs.add(0, scheduledJob)
        selectedJobIdDelegate.value = scheduledJob.id
        selectedTabDelegate.value = Tab.Jobs
        screenDelegate.value = Screen.Chat
        // Each loader looks the job up by its local id in jobs, so they must run after the insert
        // above. Each starts its own coroutine and does not wait for the others.
        loadBidsForJob(jobs, scope, backend, bids, userDelegate, snackbarMessageDelegate, scheduledJob.id)
        loadMessagesForJob(scope, jobs, backend, messages, snackbarMessageDelegate, scheduledJob.id)
        loadEvidenceForJob(jobs, scope, backend, evidence, snackbarMessageDelegate, scheduledJob.id)
        // The post-increment gives this event the current counter value and advances the counter
        // for the next event.
        auditLog.add(0, AuditEvent(nextAuditIdDelegate.value++, userDelegate.value.name, "Booked worker profile", worker.displayName))
        snackbarMessageDelegate.value = "Service request sent"
    } catch (exception: Exception) {
        // Cancellation is rethrown so that a cancelled scope is not reported to the user as a
        // failed request.
        if (exception is CancellationException) throw exception
        reportMarketplaceFailure(showPhoneVerificationDelegate, snackbarMessageDelegate, exception, "Service request failed")
    } finally {
        // Clearing the marker here ends the in-flight state on success, failure and cancellation
        // alike.
        activeServiceRequestWorkerIdDelegate.value = null
    }
}

/** MainShellRequestWorkerServiceRef13's launcher: marks the worker's request in flight and sends it in [scope]. */
internal fun mainShellRequestWorkerService(
    scope: CoroutineScope,
    activeServiceRequestWorkerId: MutableState<String?>,
    backend: NeighborsBackend,
    jobs: MutableList<LocalJob>,
    auditLog: MutableList<AuditEvent>,
    user: MutableState<LocalUser>,
    selectedJobId: MutableIntState,
    selectedTab: MutableState<Tab>,
    screen: MutableState<Screen>,
    bids: MutableList<LocalBid>,
    snackbarMessage: MutableState<String?>,
    messages: MutableList<ChatMessage>,
    evidence: MutableList<LocalJobEvidence>,
    nextAuditId: MutableIntState,
    showPhoneVerification: MutableState<Boolean>,
    worker: LocalWorkerProfile,
    title: String,
    description: String,
    locationLabel: String,
    latitude: Double?,
    longitude: Double?,
    budget: String,
    schedule: String,
) {
    // The marker is set before launching, so the UI sees the request as in flight immediately.
    activeServiceRequestWorkerId.value = worker.userId
    scope.launch {
        requestWorkerService(
            worker, budget, backend, title, locationLabel, latitude, longitude, schedule, jobs, auditLog, description, user, selectedJobId,
            selectedTab, screen, scope, bids, snackbarMessage, messages, evidence, nextAuditId, showPhoneVerification, activeServiceRequestWorkerId,
        )
    }
}

/** Loads the conversation of the job [jobId] into [messages]. */
internal fun loadMessagesForJob(
    scope: CoroutineScope,
    jobs: List<LocalJob>,
    backend: NeighborsBackend,
    messages: MutableList<ChatMessage>,
    snackbarMessage: MutableState<String?>,
    jobId: Int,
) {
    // A job that is unknown or has no remote id loads nothing and shows no message.
    val remoteJobId = jobs.firstOrNull { it.id == jobId }?.remoteId ?: return
    scope.launch {
        runCatching { backend.messages(remoteJobId) }
            .onSuccess { loaded -> loaded.forEach { messages.upsertMessageForJob(jobId, it) } }
            .onFailure { snackbarMessage.value = it.userMessage("Could not load messages") }
    }
}
