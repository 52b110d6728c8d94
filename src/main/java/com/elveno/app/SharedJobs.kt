@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.elveno.core.security.SecureSessionStore
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A chat row as the app shows it: the server's copy once delivered, a placeholder while it is sent. */
data class ChatMessage(
    val id: Int,
    val jobId: Int,
    val sender: String,
    val body: String,
    val createdAt: String? = null,
    val remoteId: String? = null,
    val photoUri: String? = null,
    val attachments: List<BackendMessageAttachment> = emptyList(),
    val systemEvent: Boolean = false,
    val deliveryStatus: ChatDeliveryStatus = ChatDeliveryStatus.Delivered,
)

/** What the composer sends: text, a picked photo, or the current location. */
data class ChatOutgoingMessage(
    val text: String,
    val photoUri: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val locationLabel: String? = null,
)

/** The message body: the text, or for a bare location share the place it names. */
fun ChatOutgoingMessage.encodeChatPayload(): String =
    text.trim().ifBlank { locationLabel?.let { "Shared location: $it" } ?: "" }

/** The uploaded photo and the shared location as the backend's attachments. */
fun ChatOutgoingMessage.toBackendAttachments(photo: BackendMediaUploadMetadata?): List<BackendCreateMessageAttachment> =
    listOfNotNull(
        photo?.let { BackendCreateMessageAttachment("PHOTO", storageKey = it.storageKey, mimeType = "image/jpeg") },
        if (latitude != null && longitude != null) BackendCreateMessageAttachment("LOCATION", latitude = latitude, longitude = longitude, label = locationLabel) else null,
    )

/** Puts the server's copy of a message in place of the one with its id, or appends it. */
fun MutableList<ChatMessage>.upsertMessageForJob(jobId: Int, message: BackendMessage) {
    val local = ChatMessage(
        id = message.id.hashCode(),
        jobId = jobId,
        sender = message.senderName,
        body = message.body,
        createdAt = message.createdAt,
        remoteId = message.id,
        photoUri = message.attachments.firstOrNull { it.type == "PHOTO" }?.storageKey,
        attachments = message.attachments,
    )
    val index = indexOfFirst { it.remoteId == message.id }
    if (index >= 0) this[index] = local else add(local)
}

/** The unread notifications, as the Inbox tab's badge counts them. */
fun unreadNotificationCount(notifications: List<BackendNotificationEvent>): Int = notifications.count { it.readAt == null }

/** A stream event merged into the shell's notifications: a snapshot replaces them, a new one goes first. */
fun SnapshotStateList<BackendNotificationEvent>.mergeNotificationEvent(event: BackendNotificationStreamEvent) {
    when (event) {
        is BackendNotificationStreamEvent.Snapshot -> { clear(); addAll(event.notifications) }
        is BackendNotificationStreamEvent.NotificationReceived -> { removeAll(ResultHandler(3, event.notification) as (BackendNotificationEvent) -> Boolean); add(0, event.notification) }
    }
}

/** A job in these statuses is under way: the inbox's Active filter, the activity centre and the profile count them. */
internal val activeJobStatuses = listOf(JobStatus.BidAccepted, JobStatus.InProgress, JobStatus.CompletionPending)

/** Inbox filters: the jobs whose conversations a filter shows, narrowed by the search text. */
internal fun inboxJobs(jobs: List<LocalJob>, notifications: List<BackendNotificationEvent>, filter: String, query: String): List<LocalJob> =
    jobs.filter { job ->
        when (filter) {
            "Unread" -> notifications.any { it.jobId == job.remoteId && it.readAt == null }
            "Active" -> job.status in activeJobStatuses
            "Done" -> job.status in listOf(JobStatus.Completed, JobStatus.Cancelled, JobStatus.Refunded)
            else -> true
        } && (query.isBlank() || listOf(job.title, job.category, job.customerName, job.location, jobDisplayId(job)).any { it.contains(query, ignoreCase = true) })
    }

/** The inbox search text, held untyped as the inbox header keeps it. */
internal fun inboxQueryText(queryState: MutableState<Any?>): String = queryState.value as String

internal fun setInboxQueryText(queryState: MutableState<Any?>, text: String) {
    queryState.value = text
}

/** Loads the jobs of the signed-in user's experience. */
internal fun loadSharedJobs(scope: CoroutineScope, backend: NeighborsBackend, user: MutableState<LocalUser>, jobs: SnapshotStateList<LocalJob>, snackbarMessage: MutableState<String?>) {
    scope.launch {
        runCatching { backend.jobs(null) }
            .onSuccess { loaded -> jobs.clear(); jobs.addAll(loaded.map { it.toLocalJob(user.value) }) }
            .onFailure { snackbarMessage.value = it.userMessage("Could not load jobs") }
    }
}

/**
 * Switches the active experience between customer and worker, keeping it for the next start, and
 * reloads what the new role sees: its jobs, the worker profiles and the jobs recommended near the
 * precise location.
 */
internal fun switchExperience(
    scope: CoroutineScope,
    user: MutableState<LocalUser>,
    session: MutableState<AppSession?>,
    selectedTab: MutableState<Tab>,
    screen: MutableState<Screen>,
    remoteRecommendations: MutableState<List<LocalJob>>,
    sessionStore: SecureSessionStore,
    backend: NeighborsBackend,
    jobs: SnapshotStateList<LocalJob>,
    bids: SnapshotStateList<LocalBid>,
    snackbarMessage: MutableState<String?>,
    workerProfiles: SnapshotStateList<LocalWorkerProfile>,
    context: Context,
    preciseLatitude: MutableState<Double>,
    preciseLongitude: MutableState<Double>,
    role: UserRole,
) {
    scope.launch {
        runCatching { backend.updateMe(user.value.name, role.name.uppercase(), user.value.regionId, user.value.avatarUri?.takeIf { it.isBackendMediaKey() }) }
            .onSuccess {
                user.value = user.value.copy(role = role, accountRole = role)
                session.value = session.value?.copy(user = user.value)
                withContext(Dispatchers.IO) { sessionStore.saveUserSnapshot(user.value.toCacheJson()) }
                selectedTab.value = Tab.Me
                screen.value = Screen.Me
                refreshJobs(backend, user, jobs, bids, snackbarMessage)
                refreshWorkerProfiles(user, backend, workerProfiles, snackbarMessage)
                val latitude = preciseLatitude.value.takeIf { it != 0.0 }
                val longitude = preciseLongitude.value.takeIf { it != 0.0 }
                remoteRecommendations.value = if (role != UserRole.Worker) emptyList() else
                    runCatching { backend.workerJobRecommendations(latitude, longitude, limit = 5).items.mapNotNull { it.job?.toLocalJob(user.value) } }.getOrDefault(emptyList())
                snackbarMessage.value = "Switched to ${role.name} experience"
            }
            .onFailure { snackbarMessage.value = it.userMessage("Could not switch experience") }
    }
}

/** Saves the edited name with the account's role and region and keeps the result for the next start. */
internal suspend fun saveProfile(backend: NeighborsBackend, sessionStore: SecureSessionStore, user: MutableState<LocalUser>, name: String, avatarUrl: String?) {
    val saved = backend.updateMe(name.trim(), user.value.accountRole.name.uppercase(), user.value.regionId, avatarUrl)
    user.value = saved.toLocalUser().withActiveMode(user.value.role).withStoredSetup(sessionStore)
    withContext(Dispatchers.IO) { sessionStore.saveUserSnapshot(user.value.toCacheJson()) }
}

/** A draft event in the phone's calendar for the job; the person confirms it there. */
internal fun calendarEventIntent(job: LocalJob): Intent {
    // A bare date starts at 09:00.
    val start = scheduleToIsoInstant(job.schedule)?.let { Instant.parse(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }
        ?.let { if (job.schedule.trim().length == 10) it.withHour(9) else it }
    return Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, job.title)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, job.location)
        .putExtra(CalendarContract.Events.DESCRIPTION, job.description)
        .apply { start?.let { putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()) } }
}

internal fun openCalendarEventDraft(context: Context, job: LocalJob) = context.startActivity(calendarEventIntent(job))

fun openLocationInGoogleMaps(context: Context, latitude: Double, longitude: Double, label: String) =
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(label)})")))

fun openDirectionsInGoogleMaps(context: Context, latitude: Double, longitude: Double) =
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude")))

/** The map searched for [place], where only its name or address is known. */
fun openPlaceInGoogleMaps(context: Context, place: String) =
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(place))))
