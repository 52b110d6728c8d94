/*
 * Renders the actions on a booked job's detail and runs them against the backend in the caller's
 * coroutine scope. JobActionsSection keeps the review and dispute drafts plus an in-memory audit
 * log, loads evidence, scope changes and reviews when the job's remote id or status changes, and
 * hands results back through the shared snapshot lists and the snackbar message.
 * ScopeChangeReviewCard and ReviewCard draw single items. loadReviewsForJob turns a local job id
 * into a remote id before launching the load, and toLocalReview maps backend ratings into the
 * local model.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A booked job's next steps on its detail: the worker's evidence and the customer's confirmation,
 * the scope changes the other party reviews, the review once completed, and a dispute.
 */
@Composable
internal fun JobActionsSection(
    job: LocalJob,
    user: MutableState<LocalUser>,
    backend: NeighborsBackend,
    jobs: SnapshotStateList<LocalJob>,
    snackbarMessage: MutableState<String?>,
    evidence: SnapshotStateList<LocalJobEvidence>,
    scopeChanges: SnapshotStateList<BackendScopeChange>,
    reviews: SnapshotStateList<LocalReview>,
    mediaAccessToken: String,
    // The detail screen's, as for WorkerJobDecisions.
    scope: CoroutineScope,
) {
    // Every backend call below needs the remote id, so a job that has none renders nothing.
    val remoteId = job.remoteId ?: return
    // Jobs still Open or Requested have no actions here.
    if (job.status == JobStatus.Open || job.status == JobStatus.Requested) return
    val context = LocalContext.current
    // The audit log and its id counter use remember rather than rememberSaveable, so they survive
    // recomposition but not recreation of the activity.
    val auditLog = remember { mutableStateListOf<AuditEntry>() }
    val nextAuditId = remember { mutableIntStateOf(1) }
    // The review and dispute drafts are saveable, so typed text, picked photos and the rating
    // (default 5) outlive recreation.
    val reviewComment = rememberSaveable { mutableStateOf("") }
    val reviewPhotos = rememberSaveable { mutableStateOf(emptyList<String>()) }
    val reviewRating = rememberSaveable { mutableIntStateOf(5) }
    val disputeReason = rememberSaveable { mutableStateOf("") }
    // The picker returns null when the user cancels, which leaves the list unchanged; picking the
    // same photo twice adds it twice.
    val reviewPhotoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) reviewPhotos.value = reviewPhotos.value + uri.toString()
    }
    val loadEvidence: (Int) -> Unit = { loadEvidenceForJob(jobs, scope, backend, evidence, snackbarMessage, it, showToastOnFailure = false) }
    // Clearing and then adding replaces the list whole; a failed call leaves the previous changes
    // shown and sets no message.
    val loadScopeChanges = {
        scope.launch { runCatching { backend.scopeChanges(remoteId) }.onSuccess { scopeChanges.clear(); scopeChanges.addAll(it) } }
    }
    // Keying on status as well as the remote id reloads everything when, for example,
    // CompletionPending becomes Completed.
    LaunchedEffect(remoteId, job.status) {
        loadEvidence(job.id)
        loadScopeChanges()
        // force is false here, so a failing background load shows no error.
        loadReviewsForJob(jobs, scope, backend, reviews, snackbarMessage, job.id, force = false)
    }
    // Every action logs into the same auditLog and nextAuditId.
    val log: (String, String, String) -> Unit = { actor, action, target -> logAction(auditLog, nextAuditId, actor, action, target) }
    Column(Modifier.padding(horizontal = 18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Only the customer confirms, and only while completion is pending.
        if (user.value.role == UserRole.Customer && job.status == JobStatus.CompletionPending) {
            RoseButton("Confirm complete") {
                scope.launch {
                    // After completion the reviews reload with force set, so a failure there is
                    // reported.
                    completeJobAction(
                        backend, remoteId, job, { updated, previous -> replaceJob(jobs, user, updated, previous) }, loadEvidence,
                        { loadReviewsForJob(jobs, scope, backend, reviews, snackbarMessage, it, force = true) }, { job.id },
                        { snackbarMessage.value = it }, log, { user.value }, {}, {},
                    )
                }
            }
        }
        // The decision buttons appear only on pending changes, and the requester is matched by
        // name, so a user never reviews their own request.
        scopeChanges.forEach { change ->
            ScopeChangeReviewCard(change, reviewer = change.status == "PENDING" && change.requestedByName != user.value.name) { approve ->
                scope.launch {
                    // On success the list reloads so the card shows the new status.
                    runCatching { backend.reviewScopeChange(remoteId, change.id, approve) }
                        .onSuccess { snackbarMessage.value = if (approve) "Scope change approved" else "Scope change declined"; loadScopeChanges() }
                        .onFailure { snackbarMessage.value = it.userMessage("Scope change review failed") }
                }
            }
        }
        // The review form disappears once the current user has rated or the job leaves Completed.
        if (job.status == JobStatus.Completed && !job.currentUserHasRated) {
            NeighborsCard {
                with(AddReviewSection(reviewComment, reviewPhotoPicker, reviewPhotos, { rating, comment, photos ->
                    scope.launch {
                        submitReviewAction(photos, backend, remoteId, rating, comment, context, jobs, job, scope, reviews, snackbarMessage, user, auditLog, nextAuditId)
                    }
                }, reviewRating)) { invoke() }
            }
        }
        // Reviews are matched by local job id and shown in every status that gets past the early
        // returns.
        NeighborsCard { JobDetailReviewsSection(reviews.filter { it.jobId == job.id }, mediaAccessToken) }
        if (job.disputable) {
            NeighborsCard {
                JobDetailDisputeSection(disputeReason) { reason ->
                    scope.launch { openDisputeAction(backend, remoteId, reason, jobs, job, user, auditLog, nextAuditId, snackbarMessage) }
                }
            }
        }
    }
}

/** A scope or price change on the job; the party who did not ask approves or declines it. */
@Composable
internal fun ScopeChangeReviewCard(change: BackendScopeChange, reviewer: Boolean, onReview: (Boolean) -> Unit) {
    NeighborsCard {
        SectionTitle(change.title)
        Text(change.description, color = NeighborsColors.Muted)
        MetadataRow("Price change", change.amountDelta)
        StatusPill(change.status)
        // Approve passes true and Decline passes false to onReview.
        if (reviewer) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            RoseButton("Approve change") { onReview(true) }
            TextButton(onClick = { onReview(false) }) { Text("Decline change") }
        }
    }
}

/** One review on a job: who wrote it, the score, the comment and its photos. */
@Composable
internal fun ReviewCard(review: LocalReview, mediaAccessToken: String) {
    // The score is shown out of 5, followed by the comment text.
    MetadataRow(review.reviewerName, "${review.rating}/5 ${review.comment}")
    // Each photo is drawn 160 dp tall and fetched with the media token.
    review.photoUris.forEach { UriImage(it, Modifier.fillMaxWidth().height(160.dp), authToken = mediaAccessToken) }
}

/** SubmitReviewAction's reload: the job's reviews from the backend, errors shown when forced. */
internal fun loadReviewsForJob(
    jobs: List<LocalJob>,
    scope: CoroutineScope,
    backend: NeighborsBackend,
    reviews: MutableList<LocalReview>,
    snackbarMessage: MutableState<String?>,
    jobId: Int,
    force: Boolean,
) {
    // An unknown job id, or a job without a remote id, launches nothing and reports nothing.
    val remoteJobId = jobs.firstOrNull { it.id == jobId }?.remoteId ?: return
    scope.launch { loadReviewsForJob(backend, remoteJobId, reviews, jobId, force, snackbarMessage) }
}

/**
 * String ids become Ints through hashCode; score becomes rating and the media storage keys become
 * photoUris.
 */
internal fun BackendRating.toLocalReview() = LocalReview(
    id = id.hashCode(), jobId = jobId.hashCode(), reviewerName = reviewerName, targetName = targetName,
    rating = score, comment = comment, photoUris = mediaStorageKeys, createdAt = createdAt,
)

/** A status as people read it: "CompletionPending" becomes "Completion pending". */
/** Disputing is offered only while the job is not already disputed or cancelled and assurance is not released. */
internal val LocalJob.disputable: Boolean get() = status !in listOf(JobStatus.Disputed, JobStatus.Cancelled) && assuranceState != AssuranceState.Released

internal fun jobStatusLabel(status: JobStatus): String = readableName(status)
