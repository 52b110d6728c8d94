/*
 * Holds the admin trust console and the helpers around it. refreshAdminData reloads the dashboard
 * summary and every admin list in one coroutine, replacing each list in place.
 * AdminDashboardScreen keeps the section, search and catalog state, and starts effects that load
 * the summary, the regions, the regional service catalog and the dispute evidence. It also builds
 * callbacks that launch backend calls on the shared scope, handing over the same lists and audit
 * counter the UI reads. The selected section string decides which LazyColumn items are emitted.
 * Static objects expose the job and dispute card actions to Java callers, and top-level functions
 * are reached from Java as MainActivityKt statics.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Work
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill
import functions.EventListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The admin pieces name the same models under older names.
typealias AdminDisputeItem = BackendAdminDispute
typealias BackendDispute = BackendAdminDispute
typealias AdminAuditItem = BackendAdminAudit
typealias AdminUserItem = BackendAdminUser
typealias AdminSummary = BackendAdminDashboard
typealias BackendAdminSummary = BackendAdminDashboard
/**
 * AuditEvent is the local log entry, kept apart from the backend audit rows that the console lists
 * first.
 */
typealias AuditItem = AuditEvent
typealias BackendAuditEvent = AuditEvent

/** Reloads every admin list from the backend; a failure is reported only when [showErrors]. */
fun refreshAdminData(
    scope: CoroutineScope,
    user: MutableState<out LocalUser?>,
    backend: NeighborsBackend,
    adminJobs: MutableList<BackendAdminJob>,
    adminDisputes: MutableList<BackendAdminDispute>,
    adminAuditEvents: MutableList<BackendAdminAudit>,
    adminUsers: MutableList<BackendAdminUser>,
    verifications: MutableList<VerificationRequest>,
    adminSummary: MutableState<BackendAdminDashboard?>,
    snackbarMessage: MutableState<String?>,
    showErrors: Boolean,
) {
    // A null user or any non-admin role returns before launching, leaving every list untouched.
    if (user.value?.accountRole != UserRole.Admin) return
    scope.launch {
        // The six loads run in order inside one runCatching. A failure stops the rest, so lists
        // already replaced keep the new data while later ones keep their old contents.
        runCatching {
            adminSummary.value = backend.adminDashboard()
            adminJobs.replaceAll(backend.adminJobs("", null, 100))
            adminDisputes.replaceAll(backend.adminDisputes())
            // Backend verifications become local requests through toVerificationRequest before
            // they replace the list.
            verifications.replaceAll(backend.adminVerifications().map { it.toVerificationRequest() })
            adminUsers.replaceAll(backend.adminUsers("", 100))
            adminAuditEvents.replaceAll(backend.adminAudit(100))
        }.onFailure { if (showErrors) snackbarMessage.value = it.userMessage("Admin data could not be loaded") }
    }
}

/**
 * Clears and then adds, so an empty result empties the list and duplicates in items are kept;
 * callers pass the SnapshotStateLists the dashboard observes.
 */
private fun <T> MutableList<T>.replaceAll(items: List<T>) {
    clear()
    addAll(items)
}

/**
 * Matching ignores case, and any other status, blank included, becomes Pending; for example
 * "approved" gives Approved and "on_hold" gives Pending.
 */
internal fun verificationStatusOf(status: String): VerificationStatus = when (status.uppercase()) {
    "APPROVED" -> VerificationStatus.Approved
    "REJECTED" -> VerificationStatus.Rejected
    else -> VerificationStatus.Pending
}

/**
 * The local id is the hashCode of the backend id, and remoteId keeps the original. The summary
 * capitalises only the first letter of the lowercased type, so evidenceType "ID_CARD" with ref
 * "x1" gives "Id_card: x1".
 */
internal fun BackendAdminVerification.toVerificationRequest() = VerificationRequest(
    id = id.hashCode(),
    remoteId = id,
    workerName = workerName,
    documentSummary = "${evidenceType.lowercase().replaceFirstChar { it.uppercase() }}: $evidenceRef",
    status = verificationStatusOf(status),
)

/** The accounts whose name or phone holds [query]; all of them for a blank query. */
internal fun visibleAdminUsers(users: List<BackendAdminUser>, query: String): List<BackendAdminUser> =
    users.filter { query.isBlank() || it.displayName.contains(query.trim(), ignoreCase = true) || it.phoneE164.orEmpty().contains(query.trim()) }

/** Sets the admin section a queue row opens. */
fun setAdminSection(section: MutableState<Any?>, value: String) {
    section.value = value
}

/**
 * The whole row is clickable, with the 6.dp vertical padding inside the click area. The text
 * column takes the remaining width through weight(1f), so the chevron stays at the end.
 */
@Composable
fun AdminQueueRow(icon: ImageVector, title: String, subtitle: String, color: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp),
        Arrangement.spacedBy(12.dp),
        Alignment.CenterVertically,
    ) {
        ThreeDIconTile(icon, title, Modifier, NeighborsColors.Coral, color)
        androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
            Text(title, color = NeighborsColors.Ink, fontWeight = FontWeight.Bold)
            Text(subtitle, color = NeighborsColors.Muted, fontSize = 12.sp)
        }
        // The chevron has no content description, so accessibility services read only the texts.
        Icon(Icons.Rounded.ChevronRight, null, tint = NeighborsColors.Muted)
    }
}

/**
 * Java-facing form: the colour arrives as packed ULong bits, and a null modifier becomes Modifier
 * before the composable form above runs.
 */
@JvmName("AdminQueueRowCompiled")
fun AdminQueueRow(icon: ImageVector, title: String, subtitle: String, color: Long, modifier: Modifier?, onClick: () -> Unit, composer: Composer?, changed: Int, default: Int) =
    runOn(composer, changed) { AdminQueueRow(icon, title, subtitle, Color(color.toULong()), modifier ?: Modifier, onClick) }

/**
 * Shows an icon beside a bold title and muted text in a PhysicalCard with the dashboard's 18.dp
 * side padding; it is used when a section has nothing to list.
 */
@Composable
fun AdminEmptyQueue(icon: ImageVector, title: String, text: String) {
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, tint = NeighborsColors.Teal)
            androidx.compose.foundation.layout.Column {
                Text(title, color = NeighborsColors.Ink, fontWeight = FontWeight.Bold)
                Text(text, color = NeighborsColors.Muted, fontSize = 12.sp)
            }
        }
    }
}

/** Approve, reject and needs-review for one job, each reporting the job with its moderation status. */
internal class AdminJobModerationButtons(
    private val onJobModeration: (BackendAdminJob, String) -> Unit,
    private val item: BackendAdminJob,
) {
    /**
     * JobModerationButtons returns an untyped lambda, which is cast to a composable with a
     * FlowRowScope receiver and called with the caller's scope. Whatever job its callback reports,
     * the held item is what reaches onJobModeration.
     */
    @Composable
    fun Content(flowRow: FlowRowScope) {
        @Suppress("UNCHECKED_CAST")
        (JobModerationButtons({ _, status -> onJobModeration(item, status) }, item) as @Composable FlowRowScope.() -> Unit)(flowRow)
    }
}

// The job card's actions as the Java AdminJobSupplier calls them.
object `MainActivityKt$AdminDashboardScreen$1$4$1$1` {
    /**
     * Each action passes the job with a fixed status; advance sends PENDING, the status the
     * dashboard counts as awaiting approval.
     */
    @JvmStatic fun `approveLabel$lambda$9`(onJobModeration: EventListener, job: BackendAdminJob): Any? = onJobModeration(job, "APPROVED")
    @JvmStatic fun `rejectAction$lambda$10`(onJobModeration: EventListener, job: BackendAdminJob): Any? = onJobModeration(job, "REJECTED")
    @JvmStatic fun `advanceAction$lambda$11`(onJobModeration: EventListener, job: BackendAdminJob): Any? = onJobModeration(job, "PENDING")
}

// The dispute card's actions as the Java AdminDisputeSupplier calls them.
object `MainActivityKt$AdminDashboardScreen$1$5$1$1` {
    /**
     * These actions pass the dispute id, not the dispute. NEEDS_INFO keeps a dispute among the
     * dashboard's open disputes, while both resolutions take it out.
     */
    @JvmStatic fun `releaseAction$lambda$5`(onResolveDispute: EventListener, dispute: BackendAdminDispute): Any? = onResolveDispute(dispute.id, "RESOLVED_RELEASED")
    @JvmStatic fun `refundAction$lambda$6`(onResolveDispute: EventListener, dispute: BackendAdminDispute): Any? = onResolveDispute(dispute.id, "RESOLVED_REFUNDED")
    @JvmStatic fun `infoAction$lambda$7`(onResolveDispute: EventListener, dispute: BackendAdminDispute): Any? = onResolveDispute(dispute.id, "NEEDS_INFO")
}

/**
 * Both ids are hashCodes of backend ids, matching the dashboard, which picks a dispute's evidence
 * by dispute.jobId.hashCode().
 */
internal fun BackendJobEvidenceEvent.toLocalEvidence() = LocalJobEvidence(
    id = id.hashCode(), jobId = jobId.hashCode(), actorName = actorName, type = type, storageKey = storageKey, note = note,
    latitude = latitude, longitude = longitude, locationLabel = locationLabel, remoteId = id, createdAt = createdAt,
)

/**
 * The admin's trust console: the header, the section chips and the selected section's cards
 * (overview queue, jobs, disputes, verifications, users, regions, catalog, audit).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AdminDashboardScreen(
    user: MutableState<LocalUser>,
    scope: CoroutineScope,
    backend: NeighborsBackend,
    regions: MutableState<List<BackendRegion>>,
    adminJobs: SnapshotStateList<BackendAdminJob>,
    adminDisputes: SnapshotStateList<BackendAdminDispute>,
    adminAuditEvents: SnapshotStateList<BackendAdminAudit>,
    adminUsers: SnapshotStateList<BackendAdminUser>,
    verifications: SnapshotStateList<VerificationRequest>,
    adminSummary: MutableState<BackendAdminDashboard?>,
    auditLog: SnapshotStateList<AuditEvent>,
    nextAuditId: MutableIntState,
    snackbarMessage: MutableState<String?>,
) {
    // The unchecked cast changes only the static type: the same state object goes to helpers that
    // take a nullable user.
    @Suppress("UNCHECKED_CAST")
    val adminUser = user.let { it as MutableState<LocalUser?> }
    // Section names are plain strings matched by the when below; an unknown value shows only the
    // header and the tabs.
    val section = remember { mutableStateOf("Overview") }
    val userQuery = remember { mutableStateOf("") }
    val serviceCatalog = remember { mutableStateOf<BackendServiceCatalog?>(null) }
    val catalogLabel = remember { mutableStateOf("") }
    val catalogParent = remember { mutableStateOf<String?>(null) }
    // remember has no key, so the catalog region starts at the admin's own region and does not
    // follow later changes to the user.
    val catalogRegionId = remember { mutableStateOf(user.value.regionId) }
    val evidence = remember { mutableStateListOf<LocalJobEvidence>() }
    // Runs once while the screen stays in composition. Admin data loads only when no summary is
    // cached, so a return visit reuses the lists, but the regions reload every time.
    LaunchedEffect(Unit) {
        if (adminSummary.value == null) {
            refreshAdminDataAfterLoad(scope, adminUser, backend, adminJobs, adminDisputes, adminAuditEvents, adminUsers, verifications, adminSummary, snackbarMessage)
        }
        runCatching { regions.value = backend.regions() }.onFailure {
            // Cancellation is rethrown so that leaving the screen ends the effect without an error
            // message.
            if (it is CancellationException) throw it
            snackbarMessage.value = it.userMessage("Could not load the regions")
        }
    }
    // Keyed by the region id, so choosing another region cancels the running load and starts a new
    // one.
    LaunchedEffect(catalogRegionId.value) {
        runCatching { serviceCatalog.value = backend.serviceCatalog(catalogRegionId.value, null) }.onFailure {
            if (it is CancellationException) throw it
            // A failed load clears the old catalog, so the Catalog section shows its unavailable
            // card rather than another region's data.
            serviceCatalog.value = null
            snackbarMessage.value = it.userMessage("Service catalog could not be loaded")
        }
    }
    // Keyed by the list of dispute job ids, so it reruns when disputes are added, removed or
    // reordered, but not when other dispute fields change.
    LaunchedEffect(adminDisputes.map { it.jobId }) {
        // The disputed jobs as the loader takes them (a local id is the hash of the backend id).
        val disputed = adminDisputes.distinctBy { it.jobId }.map { dispute ->
            LocalJob(dispute.jobId.hashCode(), dispute.jobTitle, dispute.category, "", "", budget = "", schedule = "", customerName = dispute.customerName, status = JobStatus.Disputed, issueReport = dispute.reason, remoteId = dispute.jobId)
        }
        // distinctBy above leaves one entry per job id, so a job with several disputes is loaded
        // once; evidence is the list the dispute cards filter.
        loadEvidenceForDisputedJobs(disputed.toMutableList(), scope, backend, evidence, snackbarMessage)
    }
    // Each decision launches its own coroutine and hands over the same state lists and audit
    // counter that the screen renders.
    val onJobModeration: (BackendAdminJob, String) -> Unit = { job, status ->
        scope.launch { adminJobModeration(backend, job.id, status, auditLog, nextAuditId, scope, adminUser, adminJobs, adminDisputes, adminAuditEvents, adminUsers, verifications, adminSummary, snackbarMessage) }
    }
    // The dispute and user-status callbacks come from one constructor fed the same state and
    // differ in the trailing int; the casts fix the argument types the cards call with.
    val onResolveDispute = ShellActionLambda(scope, backend, auditLog, nextAuditId, adminUser, adminJobs, adminDisputes, adminAuditEvents, adminUsers, verifications, adminSummary, snackbarMessage, 2) as (String, String) -> Unit
    val onVerificationDecision = ShellActionLambda(verifications, scope, snackbarMessage, backend, auditLog, nextAuditId, adminUser, adminJobs, adminDisputes, adminAuditEvents, adminUsers, adminSummary) as (Int, VerificationStatus) -> Unit
    val onUserStatusChange = ShellActionLambda(scope, backend, auditLog, nextAuditId, adminUser, adminJobs, adminDisputes, adminAuditEvents, adminUsers, verifications, adminSummary, snackbarMessage, 1) as (BackendAdminUser, String) -> Unit
    // Region and catalog edits each launch their own coroutine on the screen scope.
    val onRegionUpdate: (BackendRegion, Boolean) -> Unit = { region, enabled ->
        scope.launch { regionUpsert(backend, region, enabled, regions, serviceCatalog, auditLog, nextAuditId, snackbarMessage) }
    }
    val onCatalogSave: (String?, String) -> Unit = { parent, label -> scope.launch { catalogItemUpsert(label, backend, parent, serviceCatalog, snackbarMessage) } }
    val onCatalogArchive: (String) -> Unit = { code -> scope.launch { archiveCatalogItem(backend, code, serviceCatalog, snackbarMessage) } }
    // Read once per composition. Without a summary the counts fall back to local sizes, so no
    // summary and three open disputes shows "3 disputes".
    val summary = adminSummary.value
    // OPEN and NEEDS_INFO count as open; any other status drops out of both the queue and the
    // count.
    val openDisputes = adminDisputes.filter { it.status == "OPEN" || it.status == "NEEDS_INFO" }
    val pending = verifications.filter { it.status == VerificationStatus.Pending }
    val pendingJobApprovals = adminJobs.filter { it.moderationStatus == "PENDING" }
    // Shared 18.dp side padding that lines every card up with the tabs.
    val cardModifier = Modifier.padding(horizontal = 18.dp)
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item(content = adminHomeContentItem(user.value))
        item {
            // AdminSectionTabs writes the chosen name into section, which reruns the when below.
            FlowRow(cardModifier, Arrangement.spacedBy(7.dp), Arrangement.spacedBy(6.dp)) { AdminSectionTabs(section).invoke(this) }
        }
        when (section.value) {
            "Overview" -> {
                item {
                    FlowRow(cardModifier, Arrangement.spacedBy(8.dp), Arrangement.spacedBy(8.dp)) {
                        // Local marks counts taken from the in-memory lists, and Live marks counts
                        // from the backend summary.
                        StatusPill(if (summary == null) "Local" else "Live", Modifier, NeighborsColors.GoldSoft)
                        StatusPill("${summary?.totalUsers ?: adminUsers.size} users", Modifier, NeighborsColors.TealSoft)
                        StatusPill("${summary?.openJobs ?: adminJobs.size} open jobs", Modifier, NeighborsColors.GoldSoft)
                        StatusPill("${summary?.openDisputes ?: openDisputes.size} disputes", Modifier, NeighborsColors.CoralSoft)
                        StatusPill("${summary?.pendingVerifications ?: pending.size} to verify", Modifier, NeighborsColors.TealSoft)
                        // No local list tracks restricted users, so the fallback is 0.
                        StatusPill("${summary?.restrictedUsers ?: 0} restricted", Modifier, NeighborsColors.Mist)
                    }
                }
                // The priority queue gets the section state so that its rows can switch the
                // console to another section.
                item {
                    @Suppress("UNCHECKED_CAST")
                    PhysicalCard(cardModifier, content = PriorityQueueContent(openDisputes, pending, pendingJobApprovals, section as MutableState<Any?>) as @Composable ColumnScope.() -> Unit)
                }
            }
            "Jobs" -> {
                if (adminJobs.isEmpty()) item { AdminEmptyQueue(Icons.Default.Work, "No jobs", "Posted jobs and moderation decisions will appear here.") }
                // Only the first 100 jobs are listed, keyed by job id, so recomposition keeps each
                // card's state with its job.
                items(adminJobs.take(100), key = { it.id }) { job -> PhysicalCard(cardModifier) { AdminJobCardContent(job, onJobModeration).Content(this) } }
            }
            "Disputes" -> {
                if (adminDisputes.isEmpty()) item { AdminEmptyQueue(Icons.Default.Gavel, "No disputes", "Evidence-backed disputes will appear here.") }
                // Each card gets the evidence whose jobId matches the hash of the dispute's job
                // id, the same hash that toLocalEvidence and the disputed jobs use; toList takes a
                // copy of the list for this pass.
                items(adminDisputes.toList(), key = { it.id }) { dispute ->
                    val jobEvidence = evidence.filter { it.jobId == dispute.jobId.hashCode() }
                    PhysicalCard(cardModifier) { AdminDisputeCardContent(dispute, jobEvidence, onResolveDispute).Content(this) }
                }
            }
            "Community" -> item { AdminCommunityPanel(backend) }
            "Verify" -> {
                if (verifications.isEmpty()) item { AdminEmptyQueue(Icons.Default.CheckCircle, "Queue clear", "Worker identity submissions will appear here.") }
                // The keys are the local ids, the hashes made by toVerificationRequest.
                items(verifications.toList(), key = { it.id }) { request -> PhysicalCard(cardModifier) { AdminVerificationCardContent(request, onVerificationDecision).Content(this) } }
            }
            "Users" -> {
                item {
                    OutlinedTextField(
                        value = userQuery.value,
                        onValueChange = StringStateSetter(userQuery, 5) as (String) -> Unit,
                        modifier = cardModifier.fillMaxWidth(),
                        placeholder = SearchPlaceholder,
                        singleLine = true,
                    )
                }
                // The filter runs before take, so the 50 shown are the first matches rather than
                // the matches among the first 50 accounts.
                items(visibleAdminUsers(adminUsers, userQuery.value).take(50), key = { it.id }) { account ->
                    PhysicalCard(cardModifier) { AdminUserCardContent(account, onUserStatusChange).Content(this) }
                }
            }
            "Regions" -> {
                if (regions.value.isEmpty()) item { AdminEmptyQueue(Icons.Default.Public, "No regions", "Backend-supported launch regions will appear here.") }
                // remember is keyed by the region, so a changed region value starts a fresh
                // currency draft built by the supplier.
                items(regions.value, key = { it.id }) { region ->
                    val draftCurrency = remember(region, MainActivityDispatchSupplier(0, region) as () -> MutableState<String>)
                    PhysicalCard(cardModifier) { with(RegionCardContent(region, draftCurrency, onRegionUpdate)) { invoke() } }
                }
            }
            "Catalog" -> {
                val catalog = serviceCatalog.value
                // Picking a region chip writes catalogRegionId, which restarts the catalog effect
                // above.
                item { FlowRow(cardModifier, Arrangement.spacedBy(7.dp)) { CatalogRegionChips(regions.value, catalogRegionId.value, catalogParent) { catalogRegionId.value = it }.invoke(this) } }
                // The catalog is null before its first load and after any failed one.
                if (catalog == null) {
                    item { AdminEmptyQueue(Icons.Default.Work, "Catalog unavailable", "Refresh after the regional service catalog loads.") }
                } else {
                    item { PhysicalCard(cardModifier) { CatalogEditor(catalog, catalogLabel, onCatalogSave, catalogParent).invoke(this) } }
                    // Categories are keyed by code, so codes must be unique within one catalog.
                    items(catalog.categories, key = { it.code }) { category ->
                        PhysicalCard(cardModifier, content = CatalogCategoryCardContent(category, onCatalogArchive) as @Composable ColumnScope.() -> Unit)
                    }
                }
            }
            "Audit" -> {
                // The empty state appears only when both the backend entries and the local log are empty.
                if (adminAuditEvents.isEmpty() && auditLog.isEmpty()) {
                    item { AdminEmptyQueue(Icons.Default.CheckCircle, "No audit events", "Sensitive actions are recorded automatically.") }
                }
                // Lists up to 100 backend rows. Dots in the action become spaces, so
                // "job.approved" shows as "job approved". The subject id is cut to 8 characters, a
                // missing actor reads System, and the click does nothing.
                items(adminAuditEvents.take(100), key = { it.id }) { audit ->
                    AdminQueueRow(
                        Icons.Default.CheckCircle,
                        audit.action.replace('.', ' '),
                        "${audit.actorName ?: "System"} - ${audit.subjectType}:${audit.subjectId.take(8)}",
                        Color.White,
                        cardModifier,
                        {},
                    )
                }
                // The local log is only a fallback when the backend has no audit entries.
                if (adminAuditEvents.isEmpty()) items(auditLog.take(20)) { event ->
                    MetadataRow(label = "${event.actor}: ${event.action}", value = event.target, modifier = cardModifier)
                }
            }
        }
    }
}
