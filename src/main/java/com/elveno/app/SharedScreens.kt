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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Badge
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Work
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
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
import com.elveno.app.chat.ChatEvidenceDraftPanel
import com.elveno.app.chat.ChatSafetyStrip
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill
import com.elveno.core.security.SecureSessionStore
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
    val scope = rememberCoroutineScope()
    // A worker's jobs and bids come from refreshJobs in MainShell.
    LaunchedEffect(backend, user.value.role) { if (user.value.role != UserRole.Worker) loadSharedJobs(scope, backend, user, jobs, snackbarMessage) }
    LaunchedEffect(backend) {
        val events = Channel<Any?>(Channel.UNLIMITED)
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
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val jobBids = bids.filter { it.jobId == job.id }
    // Kept outside the list: a lazy item forgets its state when scrolled away.
    val scopeChanges = remember(job.id) { mutableStateListOf<BackendScopeChange>() }
    val bidAmount = remember(job.id) { mutableStateOf("") }
    val bidMessage = remember(job.id) { mutableStateOf("") }
    val actionInProgress = remember(job.id) { mutableStateOf<String?>(null) }
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
                SectionTitle(job.title)
                StatusPill(job.status.name)
                MetadataRow("Location", job.location)
                MetadataRow("Schedule", job.schedule.ifBlank { "Flexible" })
                MetadataRow("Budget", job.budget)
                Text(job.description, color = NeighborsColors.Muted)
            }
        }
        item { JobConfidencePanel(jobBids) }
        items(jobBids, key = { it.id }) { bid ->
            NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
                MetadataRow(bid.workerName, bid.amount)
                Text(bid.message, color = NeighborsColors.Muted)
                if (user.role == UserRole.Customer && job.status == JobStatus.Open && bid.status == BidStatus.Pending) {
                    RoseButton("Accept quote") {
                        scope.launch {
                            runCatching { backend.acceptBid(bid.remoteJobId!!, bid.remoteId!!) }
                                .onSuccess { replaceJob(jobs, userState, it, job); snackbarMessage.value = "Quote accepted" }
                                .onFailure { snackbarMessage.value = it.userMessage("Could not accept the quote") }
                        }
                    }
                }
            }
        }
        if (user.role == UserRole.Worker) item(key = "decision") {
            WorkerJobDecisions(job, userState, backend, jobs, bids, snackbarMessage, showPhoneVerification, bidAmount, bidMessage, actionInProgress)
        }
        item {
            Column(Modifier.padding(horizontal = 18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                RoseButton("Open chat", onClick = onChat)
                if (job.status != JobStatus.Open) RoseButton("View reservation", onClick = onReservation)
                TextButton(onClick = { openCalendarEventDraft(context, job) }) { Text("Add to phone calendar") }
                TextButton(onClick = { openLocationInGoogleMaps(context, job.latitude ?: 0.0, job.longitude ?: 0.0, job.location) }) { Text("View map") }
            }
        }
        item(key = "actions") { JobActionsSection(job, userState, backend, jobs, snackbarMessage, evidence, scopeChanges, reviews, mediaAccessToken) }
    }
}

/** How sure the customer can be of the price: more quotes, closer together, more confidence. */
@Composable
internal fun JobConfidencePanel(bids: List<LocalBid>) {
    val confidence = when (bids.size) {
        0 -> JobConfidence(20, "Waiting for quotes", listOf("No quotes yet"))
        1 -> JobConfidence(55, "One quote", listOf("Compare with more quotes before accepting"))
        else -> JobConfidence(85, "Several quotes", listOf("${bids.size} neighbours quoted"))
    }
    NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
        SectionTitle("Quote confidence")
        MetadataRow(confidence.label, "${confidence.score}%")
        confidence.reasons.forEach { Text(it, color = NeighborsColors.Muted) }
    }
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
    val remoteId = job.remoteId ?: return ChatEmptyState()
    val draft = remember { mutableStateOf("") }
    val photoUri = remember { mutableStateOf<String?>(null) }
    val auditLog = remember { mutableStateListOf<AuditEvent>() }
    val nextAuditId = remember { mutableIntStateOf(1) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> photoUri.value = uri?.toString() }
    LaunchedEffect(remoteId) {
        val events = Channel<Any?>(Channel.UNLIMITED)
        launch { streamChatJob(events, backend, remoteId) }
        runCatching {
            for (event in events) when (event) {
                is BackendChatStreamEvent.Snapshot -> event.messages.forEach { messages.upsertMessageForJob(job.id, it) }
                is BackendChatStreamEvent.MessageReceived -> messages.upsertMessageForJob(job.id, event.message)
            }
        }
    }
    val send: (ChatOutgoingMessage) -> Unit = { outgoing ->
        val localRemoteId = "local-${System.nanoTime()}"
        messages.add(ChatMessage(localRemoteId.hashCode(), job.id, user.value.name, outgoing.encodeChatPayload(), remoteId = localRemoteId, photoUri = outgoing.photoUri, deliveryStatus = ChatDeliveryStatus.Sending))
        scope.launch { sendChatMessageSuspend(outgoing, backend, context, remoteId, messages, job, auditLog, localRemoteId, nextAuditId, user, snackbarMessage) }
    }
    // The booking's safety strip: check-in, evidence photos, completion and scope changes.
    val evidence = remember(job.id) { mutableStateListOf<LocalJobEvidence>() }
    val loadEvidence = evidenceLoader(scope, backend, remoteId, evidence)
    LaunchedEffect(remoteId, job.status) { loadEvidence(job.id) }
    val log: (String, String, String) -> Unit = { actor, action, target -> logAction(auditLog, nextAuditId, actor, action, target) }
    val replace: (BackendJob, LocalJob) -> Unit = { updated, previous -> replaceJob(jobs, user, updated, previous) }
    val pendingLocationAction = remember { mutableStateOf<String?>(null) }
    val locationError = remember { mutableStateOf<String?>(null) }
    val resolvingLocationName = remember { mutableStateOf(false) }
    val pendingEvidenceType = remember { mutableStateOf<String?>(null) }
    val evidenceUploading = remember { mutableStateOf(false) }
    val failedEvidenceDraft = remember { mutableStateOf<FailedEvidenceDraft?>(null) }
    val showScopeChange = remember { mutableStateOf(false) }
    val scopeTitle = remember { mutableStateOf("") }
    val scopeDescription = remember { mutableStateOf("") }
    val scopeAmount = remember { mutableStateOf("0") }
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
            evidenceUploadAction(backend, remoteId, job, context, uri.toString(), type, caption, { user.value }, log, loadEvidence, { job.id }, { snackbarMessage.value = it }) { uploaded ->
                evidenceUploading.value = false
                if (!uploaded) { failedEvidenceDraft.value = FailedEvidenceDraft(type, uri.toString(), caption); draft.value = caption }
            }
        }
    }
    val evidencePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        val type = pendingEvidenceType.value
        if (uri != null && type != null) uploadEvidence(type, uri, null, null)
    }
    checkIn = {
        checkInArrival(context, locationPermissionLauncher, pendingLocationAction, locationError, scope, resolvingLocationName, { latitude, longitude, label ->
            scope.launch { arrivalCheckInAction(backend, remoteId, job, latitude, longitude, label ?: job.location, { user.value }, replace, loadEvidence, { job.id }, { snackbarMessage.value = it }, log) }
        }, send)
    }
    shareLocation = { shareCurrentLocation(context, locationPermissionLauncher, pendingLocationAction, locationError, scope, resolvingLocationName, { _, _, _ -> }, send) }
    val complete: () -> Unit = {
        scope.launch {
            completeJobAction(
                backend, remoteId, job, replace, loadEvidence, {}, { job.id }, { snackbarMessage.value = it }, log, { user.value }, {},
                { onOpenJob() },
            )
        }
    }
    Column(Modifier.fillMaxSize()) {
        ChatHeader(job)
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (job.status != JobStatus.Open && job.status != JobStatus.Requested) item(key = "safety") {
                ChatSafetyStrip(
                    job, user.value, evidence, checkIn,
                    { type -> pendingEvidenceType.value = type; evidencePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                    complete, onOpenJob, { showScopeChange.value = !showScopeChange.value },
                )
                ChatEvidenceDraftPanel(evidenceUploading, failedEvidenceDraft, uploadEvidence)
            }
            if (showScopeChange.value) item(key = "scope-change") {
                ScopeChangeCard(scopeTitle, scopeDescription, scopeAmount, { title, description, amount ->
                    scope.launch {
                        scopeChangeAction(backend, remoteId, job, title, description, amount.toDoubleOrNull() ?: 0.0, { user.value }, log, { snackbarMessage.value = it }, { job.id }) { _, _ ->
                            runCatching { backend.messages(remoteId) }.onSuccess { loaded -> loaded.forEach { messages.upsertMessageForJob(job.id, it) } }
                        }
                    }
                }) { showScopeChange.value = false }
            }
            val jobMessages = messages.filter { it.jobId == job.id }
            if (jobMessages.isEmpty()) item { ChatEmptyState() }
            items(jobMessages, key = { it.id }) { message ->
                if (message.systemEvent) ChatSystemEvent(message) else ChatBubble(message, mine = message.sender == user.value.name, authToken = accessToken) {
                    messages.remove(message)
                    send(ChatOutgoingMessage(message.body, message.photoUri))
                }
            }
        }
        (if (resolvingLocationName.value) "Finding place name..." else locationError.value)?.let { Text(it, Modifier.padding(horizontal = 18.dp), color = NeighborsColors.Muted) }
        ChatComposer(
            draft = draft,
            photoUri = photoUri,
            onAttach = { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
            onShareLocation = { shareLocation() },
            onSend = { send(it); draft.value = ""; photoUri.value = null },
        )
    }
}

@Composable
internal fun ChatHeader(job: LocalJob) {
    NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
        SectionTitle(job.title)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StatusPill(job.status.name)
            StatusPill("Audio calls planned")
        }
    }
}

@Composable
internal fun ChatBubble(message: ChatMessage, mine: Boolean, authToken: String?, onRetry: () -> Unit) {
    NeighborsCard(Modifier.padding(start = if (mine) 60.dp else 18.dp, end = if (mine) 18.dp else 60.dp), if (mine) NeighborsColors.CoralSoft else NeighborsColors.Mist) {
        Text(message.sender, color = NeighborsColors.Muted)
        if (message.body.isNotBlank()) Text(message.body)
        message.photoUri?.let { UriImage(it, Modifier.padding(top = 4.dp), authToken = authToken, fallbackText = "Photo") }
        when (message.deliveryStatus) {
            ChatDeliveryStatus.Sending -> Text("Sending...", color = NeighborsColors.Muted)
            ChatDeliveryStatus.Failed -> TextButton(onClick = onRetry) { Text("Retry") }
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
    draft: MutableState<String>,
    photoUri: MutableState<String?>,
    onAttach: () -> Unit,
    onShareLocation: () -> Unit,
    onSend: (ChatOutgoingMessage) -> Unit,
) {
    Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        photoUri.value?.let { uri ->
            UriImage(uri, fallbackText = "Photo preview")
            Row {
                TextButton(onClick = onAttach) { Text("Change photo") }
                TextButton(onClick = { photoUri.value = null }) { Text("Remove photo") }
            }
        }
        NeighborsTextField("Message", draft.value, { draft.value = it })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onAttach) { Text("Attach photo") }
            TextButton(onClick = onShareLocation) { Text("Share current location") }
            RoseButton("Send", enabled = draft.value.isNotBlank() || photoUri.value != null) { onSend(ChatOutgoingMessage(draft.value.trim(), photoUri.value)) }
        }
    }
}

/** Every job conversation, filtered and searched. */
@Composable
internal fun InboxListScreen(jobs: List<LocalJob>, notifications: List<BackendNotificationEvent>, onOpenChat: (LocalJob) -> Unit) {
    val filter = remember { mutableStateOf("All") }
    val query = remember { mutableStateOf("") }
    val shown = inboxJobs(jobs, notifications, filter.value, query.value)
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { SectionHeader("Inbox", "Conversations about your jobs", Modifier.padding(horizontal = 18.dp)) }
        item {
            Row(Modifier.padding(horizontal = 18.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf("All", "Unread", "Active", "Done").forEach { name ->
                    FilterChip(filter.value == name, { filter.value = name }, label = { Text(name) })
                }
            }
        }
        item { NeighborsTextField("Search conversations", query.value, { query.value = it }, modifier = Modifier.padding(horizontal = 18.dp)) }
        if (shown.isEmpty()) item { ChatEmptyState() }
        items(shown, key = { it.id }) { job -> InboxConversationCard(job, notifications.count { it.jobId == job.remoteId && it.readAt == null }) { onOpenChat(job) } }
    }
}

@Composable
internal fun InboxConversationCard(job: LocalJob, unread: Int, onOpen: () -> Unit) {
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        SectionTitle(job.title)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StatusPill(job.status.name)
            if (unread > 0) StatusPill("$unread unread", color = NeighborsColors.GoldSoft)
        }
        TextButton(onClick = onOpen) { Text("Open conversation") }
    }
}

/** Jobs that need the user, work in progress and the alerts, with mark-read. */
@Composable
internal fun ActivityCenterContent(
    jobs: List<LocalJob>,
    notifications: SnapshotStateList<BackendNotificationEvent>,
    backend: NeighborsBackend,
    onOpenJob: (LocalJob) -> Unit,
) {
    val needsAttention = jobs.filter { job -> notifications.any { it.jobId == job.remoteId && it.readAt == null } }
    val active = jobs.filter { it.status in activeJobStatuses }
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { SectionHeader("Activity", "${unreadNotificationCount(notifications)} unread", Modifier.padding(horizontal = 18.dp)) }
        item { SectionTitle("Needs attention", Modifier.padding(horizontal = 18.dp)) }
        items(needsAttention, key = { "attention-${it.id}" }) { job -> ActivityJobCard(job, onOpenJob) }
        item { SectionTitle("Active work", Modifier.padding(horizontal = 18.dp)) }
        items(active, key = { "active-${it.id}" }) { job -> ActivityJobCard(job, onOpenJob) }
        item { NotificationList(notifications, backend) }
    }
}

@Composable
private fun ActivityJobCard(job: LocalJob, onOpenJob: (LocalJob) -> Unit) {
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        MetadataRow(job.title, job.status.name)
        RoseButton("Open job") { onOpenJob(job) }
    }
}

/** The alerts, newest first; reading one or all tells the backend and clears the badge. */
@Composable
internal fun NotificationList(notifications: SnapshotStateList<BackendNotificationEvent>, backend: NeighborsBackend) {
    val scope = rememberCoroutineScope()
    Column(Modifier.padding(horizontal = 18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle("Notifications")
        if (notifications.none { it.readAt == null }) Text("You are up to date", color = NeighborsColors.Muted)
        else TextButton(onClick = { scope.launch { runCatching { backend.markAllNotificationsRead() }.onSuccess { notifications.replaceAll { it.copy(readAt = it.readAt ?: "now") } } } }) { Text("Mark all read") }
        notifications.forEach { event ->
            NeighborsCard(color = if (event.readAt == null) NeighborsColors.GoldSoft else NeighborsColors.Mist) {
                Text(event.title)
                Text(event.body, color = NeighborsColors.Muted)
                if (event.readAt == null) TextButton(onClick = {
                    scope.launch { runCatching { backend.markNotificationRead(event.id) }.onSuccess { read -> notifications.replaceAll { if (it.id == read.id) read else it } } }
                }) { Text("Mark read") }
            }
        }
    }
}

/** The booking's assurance timeline. */
@Composable
internal fun reservationScreen(job: LocalJob, onOpenChat: () -> Unit) {
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { SectionHeader("Reservation", job.title, Modifier.padding(horizontal = 18.dp)) }
        item { AssurancePanel(job) }
        item { RoseButton("Message", Modifier.padding(horizontal = 18.dp), onClick = onOpenChat) }
    }
}

/** The steps a booking goes through, the reached ones marked done. */
@Composable
internal fun AssurancePanel(job: LocalJob) {
    val reached = when (job.status) {
        JobStatus.Open, JobStatus.Requested -> 1
        JobStatus.BidAccepted -> 3
        JobStatus.InProgress -> 4
        JobStatus.CompletionPending -> 5
        else -> 6
    }
    NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
        SectionTitle("Assurance timeline")
        listOf("Posted", "Request sent", "Confirmed", "Arrived", "Before/after", "Review/dispute").forEachIndexed { index, step ->
            MetadataRow(step, if (index < reached) "Done" else "Next")
        }
    }
}

/** The profile and settings hub. */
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
) {
    val context = LocalContext.current
    val page = remember { mutableStateOf<String?>(null) }
    val avatarPicker = rememberProfilePhotoPicker(onPhotoPicked)
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // An open page (calendar, maps, alerts) takes the header's place, so it starts on screen.
        if (page.value == null) item {
            // An admin account keeps its role: its chips switch nothing.
            ProfileHeaderItem(
                user, { if (user.accountRole != UserRole.Admin) onSwitchExperience(it) }, avatarPicker, mediaAccessToken.orEmpty(), onVerifyPhone,
                jobs.count { it.status in activeJobStatuses },
                jobs.count { it.status == JobStatus.Completed }, jobs.count { it.currentUserHasRated },
            )(this)
        }
        item { ProfileShortcutsItem { page.value = it }(this) }
        if (page.value != null) item { TextButton(onClick = { page.value = null }, Modifier.padding(horizontal = 18.dp)) { Text("Back to profile") } }
        when (page.value) {
            "Calendar" -> item { TaskMonthCalendar(user, jobs, bids, onOpenJob = { id -> jobs.firstOrNull { it.id == id }?.let(onOpenJob) }) }
            "Map & Directions" -> items(jobs, key = { "map-${it.id}" }) { job ->
                NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
                    MetadataRow(job.title, job.location)
                    Row {
                        TextButton(onClick = { openLocationInGoogleMaps(context, job.latitude ?: 0.0, job.longitude ?: 0.0, job.location) }) { Text("Map") }
                        RoseButton("Directions", onClick = { openDirectionsInGoogleMaps(context, job.latitude ?: 0.0, job.longitude ?: 0.0) })
                    }
                }
            }
            "Notifications" -> item { NotificationList(notifications, backend) }
        }
        item {
            Column(Modifier.padding(horizontal = 18.dp)) {
                ProfileMenuRow(Icons.Rounded.Badge, "Account", "Name, photo and passkeys", onOpenDetail)
                ProfileMenuRow(Icons.Rounded.Notifications, "Activity", "Needs attention and active work", onOpenActivity)
                if (user.role == UserRole.Worker) ProfileMenuRow(Icons.Rounded.Work, "Worker profile", "Services, price, area, hours and publishing", onOpenWorkerProfile)
            }
        }
        item { LogoutItemContent(onLogout)(this) }
    }
}

/** The account's details: photo, name, passkeys and account deletion. */
@Composable
internal fun ProfileDetailScreen(
    user: MutableState<LocalUser>,
    backend: NeighborsBackend,
    session: MutableState<AppSession?>,
    sessionStore: SecureSessionStore,
    snackbarMessage: MutableState<String?>,
    onLogout: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf(user.value.name) }
    val passkeys = remember { mutableStateOf<List<BackendPasskey>?>(null) }
    val enrolling = remember { mutableStateOf(false) }
    val showDeleteConfirmation = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { runCatching { backend.passkeys() }.onSuccess { passkeys.value = it } }
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            ProfilePhotoHeroEditor(user.value, session.value?.accessToken) { uri ->
                changeProfilePhoto(scope, backend, context, sessionStore, user, snackbarMessage, uri)
            }
        }
        item {
            NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
                NeighborsTextField("Display name", name.value, { name.value = it })
                RoseButton("Save profile", enabled = name.value.isNotBlank()) {
                    scope.launch {
                        runCatching { saveProfile(backend, sessionStore, user, name.value, user.value.avatarUri?.takeIf { it.isBackendMediaKey() }) }
                            .onSuccess { snackbarMessage.value = "Profile saved" }
                            .onFailure { snackbarMessage.value = it.userMessage("Profile update failed") }
                    }
                }
            }
        }
        item { EnrollPasskeyContent(passkeys, enrolling, backend, user, session, sessionStore, snackbarMessage) }
        item {
            NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
                SectionTitle("Account deletion")
                AccountDeletionWarning()
                TextButton(onClick = { showDeleteConfirmation.value = true }) { Text("Delete account") }
            }
        }
    }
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
    val picker = rememberProfilePhotoPicker(onPhotoPicked)
    NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
        Avatar(user.avatarUri, 96, mediaAccessToken = mediaAccessToken, contentDescription = user.name)
        TextButton(onClick = { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }) { Text("Change profile photo") }
    }
}

/** The account's passkeys: add one from this device, revoke any. */
@Composable
internal fun EnrollPasskeyContent(
    passkeys: MutableState<List<BackendPasskey>?>,
    enrolling: MutableState<Boolean>,
    backend: NeighborsBackend,
    user: MutableState<LocalUser>,
    session: MutableState<AppSession?>,
    sessionStore: SecureSessionStore,
    snackbarMessage: MutableState<String?>,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
        SectionTitle("Passkeys")
        val list = passkeys.value
        if (list == null) Text("Loading passkeys...", color = NeighborsColors.Muted)
        list?.forEach { passkey ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Passkey ${passkey.id.take(8)}", Modifier.weight(1f))
                TextButton(onClick = { (PasskeyHandler(scope, backend, passkeys, snackbarMessage, 0) as (BackendPasskey) -> Unit)(passkey) }) { Text("Revoke") }
            }
        }
        Button(enabled = !enrolling.value, onClick = {
            enrolling.value = true
            scope.launch {
                runCatching {
                    val options = backend.passkeyEnrollmentOptions()
                    backend.completePasskeyEnrollment(options.challengeId, CredentialAuthClient(context).createPasskey(options.requestJson))
                }.onSuccess { fresh ->
                    session.value = session.value?.copy(accessToken = fresh.accessToken, refreshToken = fresh.refreshToken)
                    sessionStore.saveSession(fresh.accessToken, fresh.refreshToken, user.value.toCacheJson())
                    snackbarMessage.value = "Passkey added to your account"
                    runCatching { backend.passkeys() }.onSuccess { passkeys.value = it }
                }.onFailure { snackbarMessage.value = it.userMessage("Passkey setup failed") }
                enrolling.value = false
            }
        }) { ProfileDetailScreenPasskeyLabel(enrolling.value)(this) }
    }
}
