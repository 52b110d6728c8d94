/*
 * Renders the customer side of the shell: CustomerScreen reads the current Screen from the shared
 * CustomerShellState and hands off to the home, worker search, bookings, worker profile, job form
 * or service-area screen. Every screen reads and writes that one state object, so a change to the
 * tab, screen or selected ids in one place moves the whole shell. Job posts and edits run in the
 * shell's scope, while the service-area save runs in the screen's own scope. The bookings list
 * filters jobs through the bookingFilters predicates. The month calendar marks days that have jobs
 * and changes month through the two taskMonthCalendar functions. Small label helpers format a
 * worker's rating, rate, trade, availability and review date.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.math.roundToInt
import android.provider.CalendarContract
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill
import com.elveno.core.security.SecureSessionStore
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The state the customer screens share with MainShell. */
internal class CustomerShellState(
    val backend: NeighborsBackend,
    val sessionStore: SecureSessionStore,
    val user: MutableState<LocalUser>,
    val regions: MutableState<List<BackendRegion>>,
    val selectedTab: MutableState<Tab>,
    val screen: MutableState<Screen>,
    val jobs: SnapshotStateList<LocalJob>,
    val bids: SnapshotStateList<LocalBid>,
    val workerProfiles: SnapshotStateList<LocalWorkerProfile>,
    val selectedWorkerId: MutableState<String?>,
    val selectedWorkerReviews: MutableState<List<LocalReview>>,
    val openWorkerProfile: (String) -> Unit,
    val selectedJobId: MutableIntState,
    val editingJobId: MutableIntState,
    val auditLog: SnapshotStateList<AuditEvent>,
    val nextAuditId: MutableIntState,
    val snackbarMessage: MutableState<String?>,
    val showPhoneVerification: MutableState<Boolean>,
    val jobPostInProgress: MutableState<Boolean>,
    val openJob: (Int) -> Unit,
    val activeServiceRequestWorkerId: MutableState<String?>,
    val requestWorker: (LocalWorkerProfile, String, String, String, Double?, Double?, String, String) -> Unit,
    val mediaAccessToken: String,
    val onRoleChange: (String) -> Unit,
    val onOpenCommunity: () -> Unit,
    // The shell's scope: a load or save started here goes on when the screen is left.
    val scope: CoroutineScope,
    // The worker search's category (a catalog label, "All" for none), which the home's services choose.
    val searchCategory: MutableState<String>,
)

/** The customer's screens of the Home tab and the bookings of the Jobs tab. */
@Composable
internal fun CustomerScreen(state: CustomerShellState) {
    /**
     * The bookings (Screen.JobSearch) belong to the Jobs tab, so opening them also switches the
     * tab; any other target only changes the screen and leaves the tab as it is.
     */
    val open: (Screen) -> Unit = { target ->
        if (target == Screen.JobSearch) state.selectedTab.value = Tab.Jobs
        state.screen.value = target
    }
    val openWorker: (LocalWorkerProfile) -> Unit = { state.openWorkerProfile(it.userId) }
    val openJob: (LocalJob) -> Unit = { state.openJob(it.id) }
    /**
     * Chat from here moves to the Inbox tab, unlike the bookings' own chat callback below, which
     * keeps the current tab and only sets the job and the screen.
     */
    val openChat: (LocalJob) -> Unit = { state.selectedJobId.intValue = it.id; state.selectedTab.value = Tab.Inbox; state.screen.value = Screen.Chat }
    /**
     * Home and worker search share one searchCategory state, so a service picked on the home is
     * already the filter when the search opens; both return early because they lay out their own
     * content.
     */
    if (state.screen.value == Screen.Home) return CustomerHomeContent(state, state.searchCategory, open, openWorker, openJob)
    if (state.screen.value == Screen.WorkerMarketplace) return CustomerWorkerSearchScreen(state, state.searchCategory, openWorker, openJob, openChat) { open(Screen.PostJob) }
    // The bookings are a lazy list of their own, outside the scrolling column.
    if (state.screen.value == Screen.JobSearch) return CustomerBookingsScreen(
        state, state.openJob, { id -> state.selectedJobId.intValue = id; state.screen.value = Screen.Chat },
    )
    /**
     * Only the remaining screens share this column, which scrolls and is padded by 18dp.
     */
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(18.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        when (state.screen.value) {
            // If no loaded profile has the selected worker id, nothing is drawn and the column
            // stays empty.
            Screen.WorkerPublicProfile -> state.workerProfiles.firstOrNull { it.userId == state.selectedWorkerId.value }?.let { CustomerWorkerProfileScreen(state, it) }
            Screen.PostJob -> PostJobScreen(state, null)
            // An editingJobId that matches no job yields null, so the form opens as a new "Post a
            // job" and submitting creates a job rather than editing one.
            Screen.EditJob -> PostJobScreen(state, state.jobs.firstOrNull { it.id == state.editingJobId.intValue })
            Screen.Location -> LocationScreen(state)
            else -> Unit
        }
    }
}

/**
 * A blank rating shows "New"; a rating of "4.8" shows "4.8 stars".
 */
internal fun workerRatingLabel(worker: LocalWorkerProfile): String = if (worker.rating.isBlank()) "New" else "${worker.rating} stars"

/** A worker's public profile (photo, trust checks, gallery, rate, coverage, about, reviews) and a direct service request. */
@Composable
internal fun CustomerWorkerProfileScreen(state: CustomerShellState, worker: LocalWorkerProfile) {
    val context = LocalContext.current
    // Keyed on the worker, so opening another worker's profile closes the request form; the fields
    // below have no key and keep their text.
    val showRequestForm = remember(worker.userId) { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val title = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val location = remember { mutableStateOf(state.user.value.setupLocation) }
    val latitude = remember { mutableStateOf<Double?>(null) }
    val longitude = remember { mutableStateOf<Double?>(null) }
    val schedule = remember { mutableStateOf("Select date and time") }
    val budget = remember { mutableStateOf("") }
    // Counts five text fields that are not blank plus four lists that are not empty, so the
    // maximum is 9; a null photo counts as blank. For example, 7 filled fields give 7 * 100 / 9 =
    // 77 percent in integer division.
    val filled = listOf(worker.headline, worker.bio, worker.photoUri.orEmpty(), worker.serviceArea, worker.availability).count { it.isNotBlank() } +
        listOf(worker.categories, worker.galleryUris, worker.tools, worker.languages).count { it.isNotEmpty() }
    // The boolean argument is true only while activeServiceRequestWorkerId holds this worker's id.
    CustomerWorkerProfileContent(
        worker, context, showRequestForm, null, worker.rating.ifBlank { "New" }, worker.galleryUris, filled * 100 / 9, state.selectedWorkerReviews.value,
        title, description, location, latitude, longitude, state.activeServiceRequestWorkerId.value == worker.userId, error, schedule,
        state.requestWorker, budget,
    )
}

/** Post a job (photos, a short video, checklist), or edit [editingJob], which clears its quotes and opens it. */
@Composable
internal fun PostJobScreen(state: CustomerShellState, editingJob: LocalJob?) {
    val context = LocalContext.current
    val scope = state.scope
    // These default codes stay in use until the region's catalog loads; if the load fails they
    // remain.
    val categories = remember { mutableStateOf(listOf("home-repair", "plumbing", "electrical", "cleaning", "moving")) }
    // All the text, category and coordinate fields are keyed on editingJob, so switching to
    // another job reseeds them. A new post starts with "home-repair" and the user's setup
    // location.
    val title = remember(editingJob) { mutableStateOf(editingJob?.title.orEmpty()) }
    val description = remember(editingJob) { mutableStateOf(editingJob?.description.orEmpty()) }
    val category = remember(editingJob) { mutableStateOf(editingJob?.category ?: "home-repair") }
    val budget = remember(editingJob) { mutableStateOf(editingJob?.budget.orEmpty()) }
    val schedule = remember(editingJob) { mutableStateOf(editingJob?.schedule.orEmpty()) }
    val location = remember(editingJob) { mutableStateOf(editingJob?.location ?: state.user.value.setupLocation) }
    val latitude = remember(editingJob) { mutableStateOf(editingJob?.latitude) }
    val longitude = remember(editingJob) { mutableStateOf(editingJob?.longitude) }
    // Photos, checklist and video are not seeded from editingJob, so they start empty even when a
    // job is being edited.
    val photos = remember { mutableStateOf(emptyList<String>()) }
    val checklist = remember { mutableStateOf(emptyList<String>()) }
    val error = remember { mutableStateOf<String?>(null) }
    val video = remember { mutableStateOf<String?>(null) }
    // Each picked photo is appended to the list. A cancelled pick returns null and changes
    // nothing.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> if (uri != null) photos.value = photos.value + uri.toString() }
    // Unlike photos, a picked video replaces the previous one.
    val videoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> if (uri != null) video.value = uri.toString() }
    // Reruns when the user's region changes. Each category code is followed by its service codes,
    // so a category with two services adds three entries to the list.
    LaunchedEffect(state.user.value.regionId) {
        runCatching { state.backend.serviceCatalog(state.user.value.regionId, null) }.onSuccess { catalog ->
            categories.value = catalog.categories.flatMap { listOf(it.code) + it.services.map { service -> service.code } }
        }
    }
    SectionTitle(if (editingJob == null) "Post a job" else "Edit job")
    // The checklist choices are these five fixed labels; the picked ones live in checklist.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) { PostJobScreenContent(
        editingJob, state.jobPostInProgress.value, categories.value, listOf("Leak", "Damage", "Noise", "Safety risk", "Access needed"),
        title, description, category, budget, schedule, location, latitude, longitude, photos, checklist, error, video, photoPicker, videoPicker,
    ) { jobTitle, jobCategory, jobDescription, jobBudget, jobSchedule, jobLocation, lat, lng, photoUris, videoUri ->
        state.jobPostInProgress.value = true
        // The in-progress flag is set before launching, and it is handed to both the create path
        // and the edit path together with the navigation state.
        scope.launch {
            // Whether editingJob is null decides between creating a new job and updating the
            // existing one.
            if (editingJob == null) {
                submitJobPost(
                    jobBudget, state.backend, jobCategory, jobTitle, jobDescription, jobLocation, lat, lng, jobSchedule, photoUris, videoUri,
                    state.jobs, state.user, context, state.snackbarMessage, state.auditLog, state.nextAuditId, state.selectedJobId,
                    state.selectedTab, state.screen, state.showPhoneVerification, state.jobPostInProgress,
                )
            } else {
                updateJobAction(
                    jobBudget, state.backend, editingJob, jobCategory, jobTitle, jobDescription, jobLocation, lat, lng, jobSchedule,
                    state.jobs, state.user, scope, state.bids, state.snackbarMessage, state.screen, state.jobPostInProgress,
                )
            }
        }
    } }
}

/** The customer's bookings by filter: the counts that need them, the jobs as cards that open the job or its chat. */
@Composable
internal fun CustomerBookingsScreen(state: CustomerShellState, onOpenJob: (Int) -> Unit, onOpenChat: (Int) -> Unit) {
    // The filter name must be a key of bookingFilters, because getValue throws on an unknown name.
    // It starts at "All" and is not saved when the screen is left.
    val filter = remember { mutableStateOf("All") }
    // The job form is drawn by CustomerScreen under Home, so posting from the bookings also
    // switches to the Home tab.
    val onPostJob = { state.selectedTab.value = Tab.Home; state.screen.value = Screen.PostJob }
    // Counts run over all jobs, not only the filtered ones, so the header totals do not change
    // when the filter changes.
    val count = { name: String -> state.jobs.count { bookingFilters.getValue(name)(it.status) } }
    val shown = state.jobs.filter { bookingFilters.getValue(filter.value)(it.status) }
    // Builds the per-index card renderer over the filtered list. With no stored token, an empty
    // string is passed as the media token.
    val booking = CustomerBookingItemContent(shown, state.user.value, state.bids, state.workerProfiles, state.sessionStore.accessToken().orEmpty(), onOpenJob, onOpenChat)
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The header shows three counts: Action, Current and Completed.
        item { CustomerBookingsItemContent(onPostJob, count("Action"), count("Current"), count("Completed"))(this) }
        item { CustomerBookingsLazyRowContent(filter) }
        // The empty-state card appears only when the current filter matches no job.
        if (shown.isEmpty()) item { CustomerBookingsPhysicalCardItem(onPostJob, filter) }
        // Keys are job ids, so two jobs with the same id in the list would make LazyColumn fail on
        // the duplicate key.
        items(shown.size, key = { shown[it].id }) { booking(this, it) }
    }
}

/** A booking: the job, who works on it, its offers; the card opens the job, Message its chat. */
@Composable
internal fun BookingListCard(job: LocalJob, identity: WorkIdentity, mediaAccessToken: String, offerCount: Int, onOpenJob: () -> Unit, onOpenChat: () -> Unit) {
    // The whole card opens the job, the same as its "Open job" button.
    PhysicalCard(Modifier.padding(horizontal = 18.dp).clickable(onClick = onOpenJob)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Avatar(identity.avatarUri, 44, mediaAccessToken = mediaAccessToken, contentDescription = identity.name)
            Column(Modifier.weight(1f)) {
                Text(job.title, fontWeight = FontWeight.SemiBold)
                Text(identity.name, color = NeighborsColors.muted, fontSize = 13.sp)
            }
            StatusPill(job.status.name)
        }
        // A blank schedule shows as "Flexible".
        MetadataRow("When", job.schedule.ifBlank { "Flexible" })
        MetadataRow("Budget", job.budget)
        if (job.status == JobStatus.Open) MetadataRow("Offers", offerCount.toString())
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            RoseButton("Open job", Modifier.weight(1f), onClick = onOpenJob)
            if (job.status != JobStatus.Open) OutlinedButton(onOpenChat, Modifier.weight(1f)) { Text("Message") }
        }
    }
}

/** One count of the bookings header. */
@Composable
internal fun BookingSummaryTile(value: String, label: String, background: Color, modifier: Modifier) {
    // Clipping comes before the background so its corners are rounded, and the padding comes after
    // it so the text sits inside the colored area.
    Column(modifier.clip(RoundedCornerShape(8.dp)).background(background).padding(12.dp)) {
        Text(value, color = NeighborsColors.ink, fontSize = 22.sp, fontWeight = FontWeight.Black)
        Text(label, color = NeighborsColors.muted, fontSize = 12.sp)
    }
}

/** Which job statuses each bookings filter shows. */
internal val bookingFilters: Map<String, (JobStatus) -> Boolean> = linkedMapOf(
    "All" to { _ -> true },
    "Current" to { it in listOf(JobStatus.BidAccepted, JobStatus.InProgress) },
    "Action" to { it in listOf(JobStatus.Requested, JobStatus.CompletionPending) },
    "Open" to { it == JobStatus.Open },
    "Completed" to { it == JobStatus.Completed },
    "Cancelled" to { it in listOf(JobStatus.Cancelled, JobStatus.Refunded) },
    "Disputed" to { it == JobStatus.Disputed },
)

/** Where the customer is served: the marketplace region and the service location. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun LocationScreen(state: CustomerShellState) {
    // This scope is the screen's own, so a save still running is cancelled when the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    val user = state.user.value
    // Region and location are drafts seeded once from the user; nothing is applied until "Save
    // service area" is pressed.
    val regionId = remember { mutableStateOf(user.regionId) }
    val location = remember { mutableStateOf(user.setupLocation) }
    // Regions load only when none are cached. Cancellation is rethrown, so leaving the screen
    // shows no error.
    LaunchedEffect(Unit) {
        if (state.regions.value.isEmpty()) runCatching { state.regions.value = state.backend.regions() }
            .onFailure { if (it is CancellationException) throw it; state.snackbarMessage.value = it.userMessage("Could not load the regions") }
    }
    SectionTitle("Service location")
    Text("Region", fontWeight = FontWeight.SemiBold)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        state.regions.value.forEach { region -> FilterChip(regionId.value == region.id, { regionId.value = region.id }, { Text(region.displayName) }) }
    }
    // The GPS result's coordinates are ignored; only its label becomes the location.
    GpsLocationField(location.value, { location.value = it }, "Neighborhood or address", "Workers see the area, never the exact address.") { label, _, _ ->
        location.value = label
    }
    RoseButton("Save service area", Modifier.fillMaxWidth(), onClick = {
        scope.launch {
            // The role is sent as its uppercased enum name, with the current name and avatar
            // unchanged. The location text is not part of this call.
            runCatching { state.backend.updateMe(user.name, user.accountRole.name.uppercase(), regionId.value, user.avatarUri) }.onSuccess { remote ->
                val region = state.regions.value.firstOrNull { it.id == (remote.regionId ?: regionId.value) }
                // setupLocation is updated only locally, from the draft.
                state.user.value = state.user.value.copy(regionId = remote.regionId ?: regionId.value, region = region?.displayName ?: state.user.value.region, currency = region?.currency ?: state.user.value.currency, setupLocation = location.value)
                // The session is saved from the already updated user, so it holds the new region
                // and location.
                saveSessionAction(state.sessionStore, state.user.value, state.user.value.language, location.value)
                state.snackbarMessage.value = "Service area saved"
            }.onFailure { state.snackbarMessage.value = it.userMessage("Could not save the service area") }
        }
    })
}

/** A confidence score bar with the reasons behind it. */
@Composable
fun JobConfidencePanel(confidence: JobConfidence, label: String = "Job confidence") {
    NeighborsCard {
        MetadataRow(label, "${confidence.score}% - ${confidence.label}")
        // A score of 72 fills 0.72 of the bar.
        LinearProgressIndicator(progress = { confidence.score / 100f }, modifier = Modifier.fillMaxWidth())
        confidence.reasons.forEach { Text(it, color = NeighborsColors.muted, fontSize = 12.sp) }
    }
}

/** The month of the user's jobs: days with a job are marked; a picked job can be opened or put in the device calendar. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun TaskMonthCalendar(user: LocalUser, jobs: List<LocalJob>, bids: List<LocalBid>, onOpenJob: (Int) -> Unit) {
    val context = LocalContext.current
    val selectedJob = remember { mutableStateOf<LocalJob?>(null) }
    val mine = calendarJobsForUser(user, jobs, bids)
    // The month of the first scheduled job, once the jobs have loaded; else this month.
    val month = remember(mine.isEmpty()) { mutableStateOf(mine.firstNotNullOfOrNull { scheduleToIsoInstant(it.schedule) }?.let { YearMonth.from(Instant.parse(it).atZone(ZoneId.systemDefault())) } ?: YearMonth.now()) }
    // Jobs whose schedule does not parse, or falls outside the visible month, are dropped. The
    // rest are grouped by day of the month.
    val byDay = mine.mapNotNull { job ->
        scheduledDateOrNull(job.schedule)?.takeIf { YearMonth.from(it) == month.value }?.let { it.dayOfMonth to job }
    }.groupBy({ it.first }, { it.second })
    NeighborsCard {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            IconButton(MonthSupplier(month.value, month, selectedJob, 0) as () -> Unit) {
                (`ComposableSingletons$MainActivityKt`.`lambda$1005347367` as @Composable () -> Unit)()
            }
            SectionTitle("${month.value.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.value.year}")
            TextButton(MonthSupplier(month.value, month, selectedJob, 1) as () -> Unit) { Text("Next") }
        }
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so weeks start on Monday. A
        // month starting on a Wednesday gets 2 blank cells.
        val offset = month.value.atDay(1).dayOfWeek.value - 1
        // 0 marks a blank cell before day 1 and is drawn as empty text.
        val cells = List(offset) { 0 } + (1..month.value.lengthOfMonth())
        // Weeks have 7 cells each, and the last week may be shorter.
        cells.chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth()) {
                week.forEach { day ->
                    val dayJobs = byDay[day].orEmpty()
                    Text(
                        if (day == 0) "" else if (dayJobs.isEmpty()) "$day" else "$day •",
                        Modifier.weight(1f).clickable(dayJobs.isNotEmpty(), onClick = JobThunk(dayJobs.firstOrNull(), selectedJob, 1) as () -> Unit),
                        color = if (dayJobs.isEmpty()) NeighborsColors.muted else NeighborsColors.rose,
                    )
                }
                // Pads a short last week with empty weighted cells so its days stay in their
                // columns.
                repeat(7 - week.size) { Text("", Modifier.weight(1f)) }
            }
        }
        // The calendar and open/clear buttons appear only while a job is selected.
        selectedJob.value?.let { job ->
            (AddJobToCalendarContent(job, context) as @Composable () -> Unit)()
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                (TaskMonthCalendarOpenJobButton(onOpenJob, job, selectedJob) as @Composable () -> Unit)()
                (ClearSelectedJobButton(selectedJob) as @Composable () -> Unit)()
            }
        }
    }
}

internal fun taskMonthCalendarSetSelectedJob(selectedJob: MutableState<LocalJob?>, job: LocalJob?) {
    selectedJob.value = job
}

/** The calendar's previous month (MonthSupplier mode 0); the selection is cleared. */
internal fun taskMonthCalendar(month: YearMonth, visibleMonth: MutableState<YearMonth>, selectedJob: MutableState<LocalJob?>): Any {
    // Steps from the month captured when the button was built, not from visibleMonth's current
    // value. The same holds for the next-month function below.
    visibleMonth.value = month.minusMonths(1)
    selectedJob.value = null
    return Unit
}

/** The calendar's next month (MonthSupplier mode 1); the selection is cleared. */
internal fun taskMonthCalendar2(month: YearMonth, visibleMonth: MutableState<YearMonth>, selectedJob: MutableState<LocalJob?>): Any {
    visibleMonth.value = month.plusMonths(1)
    selectedJob.value = null
    return Unit
}

/** The worker's first service as a trade name ("home-repair" gives "Home repair"). */
fun workerPrimaryTrade(worker: LocalWorkerProfile): String =
    worker.categories.firstOrNull()?.replace('-', ' ')?.replaceFirstChar { it.uppercase() } ?: "Local help"

/**
 * trim drops the space when one side is blank: "25" with "Hourly" gives "25 hourly", and a blank
 * rate type gives "25".
 */
fun workerRateLabel(worker: LocalWorkerProfile): String = "${worker.baseRate} ${worker.rateType.lowercase()}".trim()

/**
 * A blank availability shows as "Ask the worker".
 */
fun workerAvailabilityShort(worker: LocalWorkerProfile): String = worker.availability.ifBlank { "Ask the worker" }

internal val LocalReview.customerName: String get() = reviewerName

/**
 * Keeps the first ten characters, which is the date part of an ISO-8601 timestamp. A null value
 * gives an empty string.
 */
internal fun workerReviewDate(createdAt: String?): String = createdAt?.take(10).orEmpty()

@Composable
internal fun WorkerStorefrontMetric(icon: ImageVector, label: String, value: String, color: Color, modifier: Modifier = Modifier) {
    // The card's background comes from color, while the icon is always tinted tealDark.
    NeighborsCard(modifier, color) {
        Icon(icon, null, tint = NeighborsColors.tealDark)
        Text(label, color = NeighborsColors.muted, fontSize = 12.sp)
        Text(value, fontWeight = FontWeight.Bold)
    }
}
