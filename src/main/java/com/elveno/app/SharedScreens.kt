/*
 * Renders the screens that both roles share (job detail, chat, inbox, activity centre,
 * notifications, reservation, assurance timeline and the profile pages) and runs the shell's
 * background loading for them. The shell owns the shared state lists (jobs, bids, notifications,
 * messages) and passes them in. Each screen reads those lists and starts backend calls in its own
 * remembered coroutine scope, then writes the results back into the same lists or into
 * snackbarMessage, so every screen that reads a list updates together. The live notification and
 * chat streams follow one pattern: a producer is launched into an unlimited Channel, and the
 * effect's own loop drains that channel into the shared state.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Badge
import androidx.compose.material.icons.rounded.Insights
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Place
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Shield
import androidx.compose.material.icons.rounded.VerifiedUser
import androidx.compose.material.icons.rounded.Work
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** The shell's background work for the shared screens: the jobs and the live notifications behind the badges. */
@Composable
internal fun SharedJobsEffects(
    backend: NeighborsBackend,
    user: MutableState<LocalUser>,
    jobs: SnapshotStateList<LocalJob>,
    notificationEvents: SnapshotStateList<BackendNotificationEvent>,
    snackbarMessage: MutableState<String?>,
) {
    // Tied to this composable's place in the composition, so a job load started through
    // loadSharedJobs is cancelled once SharedJobsEffects leaves it.
    val scope = rememberCoroutineScope()
    // A worker's jobs and bids come from refreshJobs in MainShell.
    LaunchedEffect(backend, user.value.role) { if (user.value.role != UserRole.Worker) loadSharedJobs(scope, backend, user, jobs, snackbarMessage) }
    // Keyed only on backend, so a role switch keeps the same notification stream, and only a new
    // backend instance restarts it.
    LaunchedEffect(backend) {
        // With an unlimited buffer the producer's sends never suspend, so a slow merge into the
        // list never holds back the stream.
        val events = Channel<Any?>(Channel.UNLIMITED)
        // The producer is a child of the effect's coroutine, so leaving the composition or
        // replacing the backend cancels the producer and the draining loop together.
        launch { streamNotificationJob(events, backend) }
        // The stream's failure closes the channel with it; the badges keep what they had.
        runCatching { for (event in events) notificationEvents.mergeNotificationEvent(event as BackendNotificationStreamEvent) }
    }
}

/** A job's detail with the actions its role and status allow. */
@Composable
internal fun JobDetailScreen(
    job: LocalJob,
    user: LocalUser,
    backend: NeighborsBackend,
    jobs: SnapshotStateList<LocalJob>,
    bids: SnapshotStateList<LocalBid>,
    evidence: SnapshotStateList<LocalJobEvidence>,
    reviews: SnapshotStateList<LocalReview>,
    userState: MutableState<LocalUser>,
    snackbarMessage: MutableState<String?>,
    onChat: () -> Unit,
    onReservation: () -> Unit,
    showPhoneVerification: MutableState<Boolean>,
    mediaAccessToken: String = "",
    onEditJob: () -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val jobBids = bids.filter { it.jobId == job.id }
    // The backend's id for the job, which may be null; the backend calls below pass it through
    // orEmpty().
    val remoteId = job.remoteId
    // Kept outside the list: a lazy item forgets its state when scrolled away.
    val scopeChanges = remember(job.id) { mutableStateListOf<BackendScopeChange>() }
    // Keyed on job.id, so opening another job starts with an empty bid draft and no action marked
    // as running.
    val bidAmount = remember(job.id) { mutableStateOf("") }
    val bidMessage = remember(job.id) { mutableStateOf("") }
    // Holds the name of the action now running ("cancel" here) and is null when idle; while it is
    // non-null, the cancel dialog's buttons and the manage card are disabled.
    val actionInProgress = remember(job.id) { mutableStateOf<String?>(null) }
    // Remembered without keys, so the dialog flag and the reason survive a change of job, unlike
    // the job.id-keyed states above.
    val showCancelDialog = remember(ReservationShowCancelDialog)
    val cancelReason = remember(ReservationCancelReason)
    if (showCancelDialog.value) AlertDialog(
        onDismissRequest = { showCancelDialog.value = false },
        confirmButton = {
            JobDetailCancelAction(actionInProgress.value != null, showCancelDialog, { reason ->
                actionInProgress.value = "cancel"
                scope.launch {
                    // On success, replaceJob puts the backend's updated job in place of this one
                    // in the shared list.
                    runCatching { backend.withdrawJob(remoteId.orEmpty(), reason) }.onSuccess { updated ->
                        replaceJob(jobs, userState, updated, job)
                        // Reads the status of the job as it was composed before the cancel, so an
                        // Open job reports "Job withdrawn" and any later status reports "Booking
                        // cancelled".
                        snackbarMessage.value = if (job.status == JobStatus.Open) "Job withdrawn" else "Booking cancelled"
                    }.onFailure { snackbarMessage.value = it.userMessage("Cancellation failed") }
                    // runCatching swallows the failure, so this reset runs after both outcomes and
                    // the dialog's buttons are enabled again.
                    actionInProgress.value = null
                }
            }, cancelReason)
        },
        dismissButton = { JobDetailCancelDismissAction(actionInProgress.value != null, showCancelDialog) },
        text = { JobDetailCancelReasonField(cancelReason) },
    )
    // This screen's own audit entries and their numbering counter, remembered without a key and
    // handed to acceptBidAction.
    val auditLog = remember { mutableStateListOf<AuditEntry>() }
    val nextAuditId = remember { mutableIntStateOf(1) }
    val onAcceptBid: (String) -> Unit = { bidId ->
        scope.launch { acceptBidAction(backend, remoteId.orEmpty(), bidId, job, jobs, userState, scope, bids, snackbarMessage, auditLog, nextAuditId) }
    }
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { NeighborsCard(Modifier.padding(horizontal = 18.dp)) { with(JobDetailCardContent(job, user, mediaAccessToken, evidence, onChat)) { invoke() } } }
        item { NeighborsCard(Modifier.padding(horizontal = 18.dp)) { with(JobDetailBidsList(jobBids, user, job, onAcceptBid)) { invoke() } } }
        // Customers can manage a job only while it is Open, Requested or BidAccepted; from any
        // later status the edit and cancel card is gone. The "manage" key keeps this item's
        // identity stable when the items above it change.
        if (user.role == UserRole.Customer && job.status in listOf(JobStatus.Open, JobStatus.Requested, JobStatus.BidAccepted)) item(key = "manage") {
            NeighborsCard(Modifier.padding(horizontal = 18.dp)) { with(ManageJobContent(job, actionInProgress.value != null, onEditJob, showCancelDialog)) { invoke() } }
        }
        // The bid amount and message come from outside the list, so a half-typed bid is kept when
        // this item scrolls off screen.
        if (user.role == UserRole.Worker) item(key = "decision") {
            WorkerJobDecisions(job, userState, backend, jobs, bids, snackbarMessage, showPhoneVerification, bidAmount, bidMessage, actionInProgress, scope)
        }
        item {
            Column(Modifier.padding(horizontal = 18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // An Open job has no booking yet, so the reservation link appears only after the
                // job has moved on.
                if (job.status != JobStatus.Open) RoseButton("View reservation", onClick = onReservation)
                TextButton(onClick = JobContextSupplier(context, job, 2) as () -> Unit) { Text("Add to phone calendar") }
                TextButton(onClick = JobContextSupplier(context, job, 0) as () -> Unit) { Text("View map") }
            }
        }
        // Given the scopeChanges list that is held outside the list, so loaded scope changes are
        // kept while this item is off screen.
        item(key = "actions") { JobActionsSection(job, userState, backend, jobs, snackbarMessage, evidence, scopeChanges, reviews, mediaAccessToken, scope) }
    }
}

/** How well a job lets workers quote: each detail its customer gave adds to the score. */
internal fun jobConfidence(job: LocalJob): JobConfidence =
    draftJobConfidence(job.description, job.photoUris.size, false, if ("Proof checklist:" in job.description) 1 else 0, job.budget, job.schedule)

/** A job's photos in a row. */
@Composable
internal fun PhotoGallery(photoUris: List<String>, mediaAccessToken: String) {
    // Every photo has weight 1f, so the photos share the row equally. With three photos, each gets
    // a third of the width left after the two 8dp gaps.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        photoUris.forEach { UriImage(it, Modifier.weight(1f).height(96.dp), authToken = mediaAccessToken) }
    }
}

/** A bidder's trust marks: verified, then their badges. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun WorkerTrustRow(bid: LocalBid) {
    // FlowRow moves marks to a new line when they do not fit; the content built from the bid is
    // applied to the FlowRowScope.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { WorkerTrustRowLambda(bid)(this) }
}

/** The conversation about a job: the stream keeps it live; text, a photo or the current location can be sent. */
@Composable
internal fun ChatScreen(
    job: LocalJob,
    backend: NeighborsBackend,
    jobs: SnapshotStateList<LocalJob>,
    messages: SnapshotStateList<ChatMessage>,
    user: MutableState<LocalUser>,
    snackbarMessage: MutableState<String?>,
    accessToken: String?,
    onOpenJob: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Without a backend id there is no conversation to stream, so only the empty state shows: no
    // stream, no safety strip and no composer.
    val remoteId = job.remoteId ?: return ChatEmptyState()
    val draft = remember { mutableStateOf("") }
    val photoUri = remember { mutableStateOf<String?>(null) }
    val previewPhotoUri = remember { mutableStateOf<String?>(null) }
    val editPhotoUri = remember { mutableStateOf<String?>(null) }
    val auditLog = remember { mutableStateListOf<AuditEvent>() }
    val nextAuditId = remember { mutableIntStateOf(1) }
    // Cancelling the picker returns null, which also clears a photo chosen earlier.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> photoUri.value = uri?.toString() }
    // Keyed on the conversation's id, so opening another job's chat ends the old stream and starts
    // a new one.
    LaunchedEffect(remoteId) {
        val events = Channel<Any?>(Channel.UNLIMITED)
        launch { streamChatJob(events, backend, remoteId) }
        // When the stream fails and closes the channel, the loop ends quietly and the messages
        // already shown stay.
        runCatching {
            // A snapshot is upserted message by message, not swapped in. Local placeholders still
            // sending or failed have no remoteId, so an upsert never matches them and they stay on
            // screen. A server message whose id is already present replaces that row.
            for (event in events) when (event) {
                is BackendChatStreamEvent.Snapshot -> event.messages.forEach { messages.upsertMessageForJob(job.id, it) }
                is BackendChatStreamEvent.MessageReceived -> messages.upsertMessageForJob(job.id, event.message)
            }
        }
    }
    // Send and retry come from the same handler and differ only in the last argument; send takes a
    // new outgoing message and retry takes a failed bubble.
    val send = ChatMessageHandler(job, messages, scope, user, snackbarMessage, backend, context, auditLog, nextAuditId, 0) as (ChatOutgoingMessage) -> Unit
    val retry = ChatMessageHandler(job, messages, scope, user, snackbarMessage, backend, context, auditLog, nextAuditId, 1) as (ChatMessage) -> Unit
    // The booking's safety strip: check-in, evidence photos, completion and scope changes.
    val evidence = remember(job.id) { mutableStateListOf<LocalJobEvidence>() }
    // The chat passes showToastOnFailure = false, so a failed evidence load here stays silent; the
    // reservation screen uses the default.
    val loadEvidence: (Int) -> Unit = { loadEvidenceForJob(jobs, scope, backend, evidence, snackbarMessage, it, showToastOnFailure = false) }
    // Reloads when the status changes, so evidence added by a check-in or a completion appears
    // after the status moves.
    LaunchedEffect(remoteId, job.status) { loadEvidence(job.id) }
    val log: (String, String, String) -> Unit = { actor, action, target -> logAction(auditLog, nextAuditId, actor, action, target) }
    val replace: (BackendJob, LocalJob) -> Unit = { updated, previous -> replaceJob(jobs, user, updated, previous) }
    // Records which location action ("CHECK_IN" or "SHARE") asked for permission, so the
    // permission callback can resume it.
    val pendingLocationAction = remember { mutableStateOf<String?>(null) }
    val locationError = remember { mutableStateOf<String?>(null) }
    val resolvingLocationName = remember { mutableStateOf(false) }
    val pendingEvidenceType = remember { mutableStateOf<String?>(null) }
    val evidenceUploading = remember { mutableStateOf(false) }
    // Holds the type, the uri and the caption of an upload that failed, so the retry item can send
    // the same photo again.
    val failedEvidenceDraft = remember { mutableStateOf<FailedEvidenceDraft?>(null) }
    val showScopeChange = remember { mutableStateOf(false) }
    val scopeTitle = remember { mutableStateOf("") }
    val scopeDescription = remember { mutableStateOf("") }
    val scopeAmount = remember { mutableStateOf("0") }
    // The permission callback below refers to these two actions before they are built. They are
    // assigned further down in the same composition, before the user can start the launcher.
    lateinit var checkIn: () -> Unit
    lateinit var shareLocation: () -> Unit
    // Once granted, the location action that asked for the permission goes on.
    val locationPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        if (grants.values.any { it }) when (pendingLocationAction.value) { "CHECK_IN" -> checkIn(); "SHARE" -> shareLocation() }
    }
    // The chat's draft is the photo's caption; a failed upload puts it back for the retry.
    val uploadEvidence: (String, Uri, Double?, Double?) -> Unit = { type, uri, _, _ ->
        val caption = draft.value.trim().also { draft.value = "" }
        evidenceUploading.value = true
        scope.launch {
            // The last lambda receives whether the upload succeeded; in both cases it clears the
            // uploading flag.
            evidenceUploadAction(backend, remoteId, job, context, uri.toString(), type, caption, { user.value }, log, loadEvidence, { job.id }, { snackbarMessage.value = it }) { uploaded ->
                evidenceUploading.value = false
                // On failure the draft is kept for the retry item and the caption goes back into
                // the composer, which the upload had emptied.
                if (!uploaded) { failedEvidenceDraft.value = FailedEvidenceDraft(type, uri.toString(), caption); draft.value = caption }
            }
        }
    }
    // Uses the evidence type that the safety strip set before it opened this picker; a cancelled
    // pick or a missing type uploads nothing.
    val evidencePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        val type = pendingEvidenceType.value
        if (uri != null && type != null) uploadEvidence(type, uri, null, null)
    }
    // With no resolved place name, the check-in is labelled with the job's own location.
    val arrivalCheckIn: (Double, Double, String?) -> Unit = { latitude, longitude, label ->
        scope.launch { arrivalCheckInAction(backend, remoteId, job, latitude, longitude, label ?: job.location, { user.value }, replace, loadEvidence, { job.id }, { snackbarMessage.value = it }, log) }
    }
    // Check-in and location sharing call their helpers with the same arguments. Only check-in
    // passes arrivalCheckIn; sharing passes a no-op there and posts through send.
    checkIn = { checkInArrival(context, locationPermissionLauncher, pendingLocationAction, locationError, scope, resolvingLocationName, arrivalCheckIn, send) }
    shareLocation = { shareCurrentLocation(context, locationPermissionLauncher, pendingLocationAction, locationError, scope, resolvingLocationName, { _, _, _ -> }, send) }
    // Completion from the chat passes empty lambdas where the reservation screen reloads reviews
    // and switches the tab, and its last callback returns to the job instead of setting the
    // screen.
    val complete: () -> Unit = {
        scope.launch {
            completeJobAction(
                backend, remoteId, job, replace, loadEvidence, {}, { job.id }, { snackbarMessage.value = it }, log, { user.value }, {},
                { onOpenJob() },
            )
        }
    }
    // The header sits on top, the message list takes the remaining height through weight(1f), and
    // the composer stays at the bottom.
    Column(Modifier.fillMaxSize()) {
        ChatHeader(job)
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The safety strip (check-in, evidence, completion, scope change) appears only once
            // the job is past Open and Requested.
            if (job.status != JobStatus.Open && job.status != JobStatus.Requested) item(key = "safety") {
                ChatSafetyStripContent(
                    job, user.value, evidence, pendingLocationAction, context, locationError, resolvingLocationName, scope, arrivalCheckIn, send,
                    locationPermissionLauncher, pendingEvidenceType, evidencePicker, complete, onOpenJob, showScopeChange,
                )(this)
            }
            // Shown while an evidence upload is running, or after one failed, until the retry item
            // clears the failed draft.
            if (evidenceUploading.value || failedEvidenceDraft.value != null) item(key = "evidence-draft") {
                EvidenceUploadRetryContent(evidenceUploading, failedEvidenceDraft, uploadEvidence)(this)
            }
            if (showScopeChange.value) item(key = "scope-change") {
                ScopeChangeRequestContent(scopeTitle, scopeDescription, scopeAmount, { title, description, amount ->
                    scope.launch {
                        // After the request succeeds, the whole conversation is fetched again and
                        // upserted, so the scope-change message appears even if the stream has not
                        // delivered it.
                        scopeChangeAction(backend, remoteId, job, title, description, amount.toDoubleOrNull() ?: 0.0, { user.value }, log, { snackbarMessage.value = it }, { job.id }) { _, _ ->
                            runCatching { backend.messages(remoteId) }.onSuccess { loaded -> loaded.forEach { messages.upsertMessageForJob(job.id, it) } }
                        }
                    }
                }, showScopeChange)(this)
            }
            // The shared list holds messages of every job, so each chat shows only those with this
            // job's local id.
            val jobMessages = messages.filter { it.jobId == job.id }
            if (jobMessages.isEmpty()) item { ChatEmptyState() }
            // Rows are keyed on the local id, which for server messages is the hash of the remote
            // id (see upsertMessageForJob). A message counts as mine when its sender equals the
            // user's display name.
            items(jobMessages, key = { it.id }) { message ->
                if (message.systemEvent) ChatSystemEvent(message) else ChatBubble(message, mine = message.sender == user.value.name, authToken = accessToken, retry)
            }
        }
        // The composer gets the same location wiring as shareLocation: a no-op check-in callback
        // and send.
        ChatScreenComposable(
            draft, picker, photoUri, previewPhotoUri, editPhotoUri, pendingLocationAction, context, locationError, resolvingLocationName, scope,
            { _, _, _ -> }, send, locationPermissionLauncher,
        )()
    }
    // A non-null previewPhotoUri opens the full-size preview; closing the dialog sets it back to
    // null.
    previewPhotoUri.value?.let { uri ->
        AlertDialog(
            onDismissRequest = { previewPhotoUri.value = null },
            confirmButton = { TextButton(onClick = { previewPhotoUri.value = null }) { Text("Close") } },
            text = { UriImage(uri, authToken = accessToken, fallbackText = "Photo preview") },
        )
    }
    // Editing the chosen photo picks another in its place.
    LaunchedEffect(editPhotoUri.value) {
        // The value is set back to null before the picker opens, so the effect cannot fire again
        // for the same request. The new pick replaces the photo through the picker's callback, and
        // cancelling it removes the current photo.
        if (editPhotoUri.value != null) { editPhotoUri.value = null; picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
    }
}

@Composable
internal fun ChatHeader(job: LocalJob) {
    NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
        SectionTitle(job.title)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StatusPill(job.status.name)
            // A fixed label that never changes; nothing in this code starts a call.
            StatusPill("Audio calls planned")
        }
    }
}

@Composable
internal fun ChatBubble(message: ChatMessage, mine: Boolean, authToken: String?, onRetry: (ChatMessage) -> Unit) {
    // My messages are indented 60dp from the start and other people's 60dp from the end, and the
    // two get different card colours, so the two sides stand apart.
    NeighborsCard(Modifier.padding(start = if (mine) 60.dp else 18.dp, end = if (mine) 18.dp else 60.dp), if (mine) NeighborsColors.CoralSoft else NeighborsColors.Mist) {
        Text(message.sender, color = NeighborsColors.Muted)
        // A photo-only message has a blank body, so no empty text line is drawn.
        if (message.body.isNotBlank()) Text(message.body)
        // For a server message this holds the photo attachment's storage key, so the image is
        // loaded with the access token.
        message.photoUri?.let { UriImage(it, Modifier.padding(top = 4.dp), authToken = authToken, fallbackText = "Photo") }
        // A Delivered message shows no status line; only Sending and Failed add one.
        when (message.deliveryStatus) {
            ChatDeliveryStatus.Sending -> Text("Sending...", color = NeighborsColors.Muted)
            ChatDeliveryStatus.Failed -> TextButton(onClick = { onRetry(message) }) { Text("Retry") }
            else -> {}
        }
    }
}

@Composable
internal fun ChatSystemEvent(message: ChatMessage) {
    Text(message.body, Modifier.padding(horizontal = 18.dp), color = NeighborsColors.Muted)
}

@Composable
internal fun ChatComposer(
    draft: String,
    photoUri: String?,
    status: String?,
    statusIsError: Boolean,
    onDraftChange: (String) -> Unit,
    onAttach: () -> Unit,
    onRemovePhoto: () -> Unit,
    onPreviewPhoto: (String) -> Unit,
    onEditPhoto: (String) -> Unit,
    onShareLocation: () -> Unit,
    onSend: () -> Unit,
) {
    // Shows an optional status line above the composer, coloured as an error when statusIsError is
    // set.
    status?.let { Text(it, Modifier.padding(horizontal = 18.dp), color = if (statusIsError) NeighborsColors.Error else NeighborsColors.Muted) }
    Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        photoUri?.let { uri ->
            UriImage(uri, Modifier.clickable { onPreviewPhoto(uri) }, fallbackText = "Photo preview")
            Row {
                TextButton(onClick = { onEditPhoto(uri) }) { Text("Change photo") }
                TextButton(onClick = onRemovePhoto) { Text("Remove photo") }
            }
        }
        NeighborsTextField("Message", draft, onDraftChange)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onAttach) { Text("Attach photo") }
            TextButton(onClick = onShareLocation) { Text("Share current location") }
            // A message needs text or a photo before it can be sent; sharing a location goes
            // through its own button.
            RoseButton("Send", enabled = draft.isNotBlank() || photoUri != null, onClick = onSend)
        }
    }
}

/** Every job conversation, filtered and searched. */
@Composable
internal fun InboxListScreen(
    jobs: List<LocalJob>,
    notifications: List<BackendNotificationEvent>,
    user: LocalUser,
    bids: List<LocalBid>,
    workerProfiles: List<LocalWorkerProfile>,
    messages: List<ChatMessage>,
    accessToken: String?,
    onOpenJob: (LocalJob) -> Unit,
    onOpenChat: (LocalJob) -> Unit,
) {
    // Filter and query are held untyped, in the form inboxQueryText and setInboxQueryText expect,
    // and are cast back to String when the list is computed.
    val filter = remember { mutableStateOf<Any?>("All") }
    val query = remember { mutableStateOf<Any?>("") }
    val shown = inboxJobs(jobs, notifications, filter.value as String, inboxQueryText(query))
    // Turns a conversation id back into the job from the shown list; an id that is no longer shown
    // does nothing.
    val open: ((LocalJob) -> Unit) -> V3.d_2 = { action -> V3.d_2 { id -> shown.firstOrNull { it.id == id }?.let(action) } }
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The unread badge is computed with the "Unread" filter and an empty query, so it does not
        // change with the chosen filter or the search text.
        item(content = InboxListItemContent(query, filter, inboxJobs(jobs, notifications, "Unread", "").size) as @Composable LazyItemScope.() -> Unit)
        if (shown.isEmpty()) item { ChatEmptyState() }
        // Items are keyed on the job's local id, so a conversation keeps its place when the filter
        // changes.
        items(
            shown.size, { shown[it].id },
            itemContent = InboxConversationItemContent(shown, user, bids, workerProfiles, messages, accessToken.orEmpty(), open(onOpenJob), open(onOpenChat)) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}

/** A conversation in the inbox: who it is with, the job, its latest message, and the ways into the job and the chat. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun InboxConversationCard(
    job: LocalJob,
    identity: WorkIdentity,
    latestMessage: ChatMessage?,
    unread: Boolean,
    mediaAccessToken: String,
    onOpenJob: () -> Unit,
    onOpenChat: () -> Unit,
) {
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Avatar(identity.avatarUri, 44, mediaAccessToken = mediaAccessToken)
            Column {
                SectionTitle(job.title)
                Text(identity.name, color = NeighborsColors.Muted)
            }
        }
        latestMessage?.let { Text("${it.sender}: ${it.body}", maxLines = 2) }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { InboxConversationCardPills(job, unread) }
        Row {
            TextButton(onClick = onOpenChat) { Text("Open conversation") }
            TextButton(onClick = onOpenJob) { Text("Open job") }
        }
    }
}

/**
 * A Composer-taking overload of the card above: it wraps the two callbacks into plain lambdas and
 * forwards to it through runOn.
 */
internal fun InboxConversationCard(
    job: LocalJob, identity: WorkIdentity, latestMessage: ChatMessage?, unread: Boolean, mediaAccessToken: String,
    onOpenJob: V3.a_2, onOpenChat: V3.a_2, composer: Composer?, changed: Int,
) = runOn(composer, changed) { InboxConversationCard(job, identity, latestMessage, unread, mediaAccessToken, { onOpenJob() }, { onOpenChat() }) }

/** Jobs that need the user (a new message, or their answer), work in progress and the alerts, with mark-read. */
@Composable
internal fun ActivityCenterContent(
    user: LocalUser,
    jobs: List<LocalJob>,
    bids: List<LocalBid>,
    notifications: SnapshotStateList<BackendNotificationEvent>,
    backend: NeighborsBackend,
    onOpenJob: (Int) -> Unit,
    onOpenChat: (Int) -> Unit,
    onMyJobs: () -> Unit,
    onPostJob: () -> Unit,
    onHire: () -> Unit,
) {
    // A job needs a reply when an unread notification carries its backend id.
    val messageJobs = jobs.filter { job -> notifications.any { it.jobId == job.remoteId && it.readAt == null } }
    // Jobs already listed for a message are left out, so each job appears once under attention and
    // the "attention-" keys stay unique.
    val actionJobs = jobs.filter { it.status in listOf(JobStatus.Requested, JobStatus.CompletionPending) && it !in messageJobs }
    // Jobs with unread messages come first, then jobs waiting on an answer.
    val attention = messageJobs + actionJobs
    // A CompletionPending job can be in both attention and active; the different key prefixes at
    // the two items calls keep the lazy keys distinct.
    val active = jobs.filter { it.status in activeJobStatuses }
    val attentionRow = ActivityCenterJobItemContent(attention, messageJobs, onOpenChat, onOpenJob)
    val activeRow = ActivityCenterJobContent(active, bids) { onOpenJob(it.id) }
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The header's count goes through unreadNotificationCount, the same count that drives the
        // Inbox badge.
        item { SectionHeader("Activity", "${unreadNotificationCount(notifications)} unread", Modifier.padding(horizontal = 18.dp)) }
        item { ActivityCenterPhysicalCard(user, onMyJobs, onPostJob, onHire)(this) }
        item { ActivityCenterNeedsAttentionHeader(actionJobs, messageJobs)(this) }
        items(attention.size, key = { "attention-${attention[it].id}" }) { attentionRow(this, it) }
        item { ActivityCenterActiveWorkHeader(active)(this) }
        items(active.size, key = { "active-${active[it].id}" }) { activeRow.invoke(this, it) }
        item { NotificationList(notifications, backend) }
    }
}

/** The alerts, newest first; reading one or all tells the backend and clears the badge. */
@Composable
internal fun NotificationList(notifications: SnapshotStateList<BackendNotificationEvent>, backend: NeighborsBackend) {
    val scope = rememberCoroutineScope()
    Column(Modifier.padding(horizontal = 18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle("Notifications")
        // With nothing unread there is no mark-all button, only the up-to-date note.
        if (notifications.none { it.readAt == null }) Text("You are up to date", color = NeighborsColors.Muted)
        else TextButton(onClick = { scope.launch { runCatching { backend.markAllNotificationsRead() }.onSuccess { notifications.replaceAll { it.copy(readAt = it.readAt ?: "now") } } } }) { Text("Mark all read") }
        // Drawn in a plain Column inside a single lazy item, so every alert is composed at once.
        notifications.forEach { event ->
            NeighborsCard(color = if (event.readAt == null) NeighborsColors.GoldSoft else NeighborsColors.Mist) {
                Text(event.title)
                Text(event.body, color = NeighborsColors.Muted)
                // Reading one alert swaps in the copy the backend returns, matched by id; a failed
                // call leaves the alert unread.
                if (event.readAt == null) TextButton(onClick = {
                    scope.launch { runCatching { backend.markNotificationRead(event.id) }.onSuccess { read -> notifications.replaceAll { if (it.id == read.id) read else it } } }
                }) { Text("Mark read") }
            }
        }
    }
}

/** The booking's reservation: who, when, its assurance and evidence, the next step the role and status allow, and a dispute. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun reservationScreen(
    job: LocalJob,
    user: MutableState<LocalUser>,
    backend: NeighborsBackend,
    jobs: SnapshotStateList<LocalJob>,
    bids: List<LocalBid>,
    snackbarMessage: MutableState<String?>,
    selectedTab: MutableState<Tab>,
    screen: MutableState<Screen>,
    onOpenChat: (LocalJob) -> Unit,
    onOpenJob: (LocalJob) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // An unsaved job gives an empty id here, and that empty id goes to every call below.
    val remoteId = job.remoteId.orEmpty()
    val evidence = remember(job.id) { mutableStateListOf<LocalJobEvidence>() }
    val reviews = remember(job.id) { mutableStateListOf<LocalReview>() }
    val auditLog = remember { mutableStateListOf<AuditEntry>() }
    val nextAuditId = remember { mutableIntStateOf(1) }
    // Unlike the chat, this uses loadEvidenceForJob's default failure handling.
    val loadEvidence: (Int) -> Unit = { loadEvidenceForJob(jobs, scope, backend, evidence, snackbarMessage, it) }
    // force = false lets loadReviewsForJob decide whether it needs to load; completion below
    // forces a reload.
    LaunchedEffect(remoteId, job.status) {
        loadEvidence(job.id)
        loadReviewsForJob(jobs, scope, backend, reviews, snackbarMessage, job.id, force = false)
    }
    // Completion works on the job that the reservation content passes back; reviews are then
    // reloaded with force = true so the new review window shows.
    val onAdvance: (LocalJob) -> Unit = { advanced ->
        scope.launch {
            completeJobAction(
                backend, remoteId, advanced, { updated, previous -> replaceJob(jobs, user, updated, previous) }, loadEvidence,
                { loadReviewsForJob(jobs, scope, backend, reviews, snackbarMessage, it, force = true) }, { job.id }, { snackbarMessage.value = it },
                { actor, action, target -> logAction(auditLog, nextAuditId, actor, action, target) }, { user.value }, { selectedTab.value = it }, { screen.value = it },
            )
        }
    }
    val onDispute: (LocalJob, String) -> Unit = { disputed, reason ->
        scope.launch { openDisputeAction(backend, remoteId, reason, jobs, disputed, user, auditLog, nextAuditId, snackbarMessage) }
    }
    // The content is built for a list, so it gets this single job as a one-element list and the
    // bids to search.
    val reservation = ReservationItemContent(listOf(job), bids, evidence, user.value, reviews, onOpenChat, onAdvance, onDispute, onOpenJob)
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { SectionHeader("Reservation", job.title, Modifier.padding(horizontal = 18.dp)) }
        // One item: index 0 draws the one reservation.
        items(1, itemContent = reservation as @Composable LazyItemScope.(Int) -> Unit)
    }
}

/** The steps a booking goes through, from its assurance state and evidence, the reached ones marked done; an issue report shows below. */
@Composable
internal fun AssurancePanel(state: AssuranceState, issueReport: String?, evidence: List<LocalJobEvidence>) {
    // Once the booking has reached the review window or release, the arrival and photo steps count
    // as done even without their evidence.
    val finished = state == AssuranceState.ReviewWindow || state == AssuranceState.Released
    // With state ReviewWindow and no evidence, the first four steps read Done and "Review/dispute"
    // reads Next. With QuotePending and only an ARRIVAL_CHECK_IN record, "Posted" and "Arrived"
    // read Done, and the other three read Next.
    val steps = listOf(
        "Posted" to true,
        "Confirmed" to (state != AssuranceState.QuotePending),
        "Arrived" to (finished || evidence.any { it.type == "ARRIVAL_CHECK_IN" }),
        "Before/after" to (finished || (evidence.any { it.type == "BEFORE_PHOTO" } && evidence.any { it.type == "AFTER_PHOTO" })),
        "Review/dispute" to (state == AssuranceState.Released || state == AssuranceState.Disputed),
    )
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        SectionTitle("Assurance timeline")
        steps.forEach { (step, done) -> MetadataRow(step, if (done) "Done" else "Next") }
        // An issue report, when there is one, is shown under the timeline.
        issueReport?.let { Text(it, color = NeighborsColors.Muted) }
    }
}

/** The profile and settings hub: the header, the shortcuts, an open section page and the menus. */
@Composable
internal fun ProfileScreen(
    user: LocalUser,
    jobs: List<LocalJob>,
    bids: List<LocalBid>,
    notifications: SnapshotStateList<BackendNotificationEvent>,
    backend: NeighborsBackend,
    onSwitchExperience: (UserRole) -> Unit,
    onOpenDetail: () -> Unit,
    onOpenActivity: () -> Unit,
    onOpenJob: (LocalJob) -> Unit,
    onLogout: () -> Unit,
    mediaAccessToken: String?,
    onVerifyPhone: () -> Unit,
    onPhotoPicked: (String) -> Unit,
    onOpenWorkerProfile: () -> Unit,
    onOpenLocation: () -> Unit,
    workerProfile: LocalWorkerProfile?,
    onSaveUserSetup: (String, String) -> Unit,
    passkeys: MutableState<List<BackendPasskey>?>,
    passkeyEnrollmentInProgress: Boolean,
    onEnrollPasskey: () -> Unit,
    onRevokePasskey: (BackendPasskey) -> Unit,
    snackbarMessage: MutableState<String?>,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds the title of the open section page, or null while the profile header is shown.
    val page = remember { mutableStateOf<String?>(null) }
    val showDeleteConfirmation = remember { mutableStateOf(false) }
    val avatarPicker = rememberProfilePhotoPicker(onPhotoPicked)
    // Passkeys are fetched each time the Settings page opens.
    LaunchedEffect(page.value) {
        if (page.value == "Settings") runCatching { backend.passkeys() }.onSuccess { passkeys.value = it }.onFailure {
            // A real failure sets the list to empty (non-null), which ends the loading state that
            // a null list marks. A cancellation from leaving the page changes nothing.
            if (it !is CancellationException) { passkeys.value = passkeys.value.orEmpty(); snackbarMessage.value = it.userMessage("Passkeys could not be loaded") }
        }
    }
    // The Telemetry section is added only while the user is in the worker role.
    val sections = listOf(
        Triple("Verification", Icons.Rounded.VerifiedUser, "Phone, identity and badges"),
        Triple("Service Area", Icons.Rounded.Place, "Location coverage base and language"),
        Triple("Trust Assurance", Icons.Rounded.Shield, "Payments, evidence and disputes"),
        Triple("Settings", Icons.Rounded.Settings, "Session, diagnostics and passkeys"),
    ) + listOfNotNull(Triple("Telemetry", Icons.Rounded.Insights, "Active, done, bids and overdue").takeIf { user.role == UserRole.Worker })
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // An open page (calendar, maps, alerts, a section) takes the header's place, so it starts on screen.
        if (page.value == null) item {
            // An admin account keeps its role: its chips switch nothing.
            ProfileHeaderItem(
                user, { if (user.accountRole != UserRole.Admin) onSwitchExperience(it) }, avatarPicker, mediaAccessToken.orEmpty(), onVerifyPhone,
                jobs.count { it.status in activeJobStatuses },
                jobs.count { it.status == JobStatus.Completed }, jobs.count { it.currentUserHasRated },
            )(this)
        }
        item { ProfileShortcutsItem { page.value = it }(this) }
        // An open page adds a back link and its content above the section list.
        page.value?.let { title ->
            item { TextButton(onClick = { page.value = null }, Modifier.padding(horizontal = 18.dp)) { Text("Back to profile") } }
            item {
                PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
                    // passkeys.value == null is passed as the loading flag and the list itself as
                    // empty until the load returns.
                    ProfileSectionContent(
                        title, user, jobs, bids, { id -> jobs.firstOrNull { it.id == id }?.let(onOpenJob) }, workerProfile?.serviceArea.orEmpty(), workerProfile,
                        onSaveUserSetup, notifications, passkeyEnrollmentInProgress, onEnrollPasskey, passkeys.value == null, passkeys.value.orEmpty(),
                        onLogout, context, onRevokePasskey, showDeleteConfirmation,
                    ) { scope.launch { deleteAccountAndLogout(backend, onLogout, snackbarMessage) } }
                }
            }
        }
        item { PrimarySectionContent(sections) { page.value = it }(this) }
        item {
            Column(Modifier.padding(horizontal = 18.dp)) {
                ProfileMenuRow(Icons.Rounded.Badge, "Account", "Name, photo and account deletion", onOpenDetail)
                ProfileMenuRow(Icons.Rounded.Notifications, "Activity", "Needs attention and active work", onOpenActivity)
                // The worker profile and coverage rows appear only in the worker role.
                if (user.role == UserRole.Worker) ProfileMenuRow(Icons.Rounded.Work, "Worker profile", "Services, price, area, hours and publishing", onOpenWorkerProfile)
                if (user.role == UserRole.Worker) ProfileMenuRow(Icons.Rounded.Place, "Coverage", "Service-area center, radius and language", onOpenLocation)
            }
        }
        item { LogoutItemContent(onLogout)(this) }
    }
}

/** The account's details: photo, name and account deletion. */
@Composable
internal fun ProfileDetailScreen(
    user: MutableState<LocalUser>,
    backend: NeighborsBackend,
    session: MutableState<AppSession?>,
    sessionStore: SecureSessionStore,
    snackbarMessage: MutableState<String?>,
    onLogout: () -> Unit,
    onPhotoPicked: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Seeded once from the current name and not reset if the user changes later, so an edit in
    // progress survives recomposition.
    val name = remember { mutableStateOf(user.value.name) }
    val showDeleteConfirmation = remember { mutableStateOf(false) }
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            ProfilePhotoHeroEditor(user.value, session.value?.accessToken, onPhotoPicked)
        }
        item {
            NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
                NeighborsTextField("Display name", name.value, { name.value = it })
                RoseButton("Save profile", enabled = name.value.isNotBlank()) {
                    scope.launch {
                        // The avatar is sent only when it is already a backend media key;
                        // otherwise null is passed, so a local picker uri is never saved as the
                        // avatar.
                        runCatching { saveProfile(backend, sessionStore, user, name.value, user.value.avatarUri?.takeIf { it.isBackendMediaKey() }) }
                            .onSuccess { snackbarMessage.value = "Profile saved" }
                            .onFailure { snackbarMessage.value = it.userMessage("Profile update failed") }
                    }
                }
            }
        }
        item {
            NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
                SectionTitle("Account deletion")
                AccountDeletionWarning()
                TextButton(onClick = { showDeleteConfirmation.value = true }) { Text("Delete account") }
            }
        }
    }
    // Confirming in this dialog deletes the account and logs out through deleteAccountAndLogout;
    // dismissing it just closes the dialog.
    if (showDeleteConfirmation.value) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirmation.value = false },
            confirmButton = { ProfileDetailScreenDeleteDialog({ scope.launch { deleteAccountAndLogout(backend, onLogout, snackbarMessage) } }, showDeleteConfirmation)() },
            dismissButton = { ProfileDetailScreenConfirmDialog(showDeleteConfirmation)() },
            title = DeleteAccountTitle,
            text = AccountDeletionWarning,
        )
    }
}

/** The profile photo, large, with the picker that changes it. */
@Composable
internal fun ProfilePhotoHeroEditor(user: LocalUser, mediaAccessToken: String?, onPhotoPicked: (String) -> Unit) {
    // Has its own picker, so this editor works on the detail screen without the profile hub's
    // picker.
    val picker = rememberProfilePhotoPicker(onPhotoPicked)
    NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
        Avatar(user.avatarUri, 96, mediaAccessToken = mediaAccessToken, contentDescription = user.name)
        TextButton(onClick = { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }) { Text("Change profile photo") }
    }
}
