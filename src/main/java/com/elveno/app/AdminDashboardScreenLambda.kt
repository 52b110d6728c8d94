/*
 * Builds the admin dashboard body as a composable lambda in ColumnScope, drawn from lists, state
 * holders and callbacks that the caller supplies. A header row and a set of filter chips write the
 * chosen name into the shared section state. Each later `if` block compares section.value with one
 * of those names, so only the matching section's cards appear on recomposition. Buttons never
 * change data here; they pass the item and an action string or flag to the matching callback. The
 * caller owns all filtering and loading. This code only caps list lengths and picks which fields
 * to show.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill

// Content of AdminDashboardScreen's BackScaffold: the Admin header with the section chips,
// then the cards of the selected section.
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
internal fun adminDashboardScreenLambda(
    adminJobs: List<BackendAdminJob>,
    disputes: List<BackendAdminDispute>,
    verifications: List<VerificationRequest>,
    userQuery: MutableState<String>,
    visibleUsers: List<BackendAdminUser>,
    regions: List<BackendRegion>,
    serviceCatalog: BackendServiceCatalog?,
    backend: NeighborsBackend,
    remoteAudit: List<BackendAdminAudit>,
    auditLog: List<AuditEvent>,
    section: MutableState<String>,
    summary: BackendAdminDashboard?,
    users: List<BackendAdminUser>,
    jobs: List<LocalJob>,
    openDisputes: List<BackendAdminDispute>,
    pending: List<VerificationRequest>,
    pendingJobApprovals: List<BackendAdminJob>,
    onJobModeration: (BackendAdminJob, String) -> Unit,
    evidence: List<LocalJobEvidence>,
    onResolveDispute: (BackendAdminDispute, String) -> Unit,
    onVerificationDecision: (VerificationRequest, Boolean) -> Unit,
    onUserStatusChange: (BackendAdminUser, String) -> Unit,
    onRegionUpdate: (BackendRegion, String) -> Unit,
    catalogRegionId: String,
    catalogParent: MutableState<String?>,
    onCatalogRegionSelected: (String) -> Unit,
    catalogLabel: MutableState<String>,
    onCatalogSave: (String, String?) -> Unit,
    onCatalogArchive: (BackendServiceCatalogCategory) -> Unit
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Header row with an icon tile, a title column and a status pill, all centred vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Positional arguments give the icon, the "Admin" label, a plain Modifier and two
            // palette colours; their roles are set by ThreeDIconTile.
            ThreeDIconTile(
                Icons.Default.AdminPanelSettings,
                "Admin",
                Modifier,
                NeighborsColors.Coral,
                NeighborsColors.GoldSoft,
            )
            // weight(1f) gives the text column all width the tile and pill leave over, which
            // pushes the pill to the row's end.
            Column(Modifier.weight(1f)) {
                Text(
                    "Neighbors Assurance",
                    color = NeighborsColors.Ink,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Subtitle in muted, smaller text under the bold title.
                Text(
                    "Live controls and evidence",
                    color = NeighborsColors.Muted,
                    fontSize = 12.sp,
                )
            }
            // The pill text is a constant and does not depend on any argument.
            StatusPill("SECURE", Modifier, NeighborsColors.TealSoft)
        }
        // FlowRow wraps the nine chips onto further lines when they exceed the width, 7dp apart
        // across and 6dp down.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Each name is also the exact value the section blocks below test, so renaming a chip
            // without its `if` makes that section blank. A tap stores the name in section.value,
            // and the chip whose name equals it shows as selected.
            listOf("Overview", "Jobs", "Disputes", "Verify", "Users", "Regions", "Catalog", "Community", "Audit")
                .forEach { name ->
                    FilterChip(
                        selected = section.value == name,
                        onClick = { section.value = name },
                        label = { Text(name) },
                    )
                }
        }
    }
    if (section.value == "Overview") {
        // With maxItemsInEachRow = 3, the five pills wrap as three on the first row and two on the
        // second.
        FlowRow(
            modifier = Modifier.padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            maxItemsInEachRow = 3,
        ) {
            // A null summary shows "Local" and any loaded summary shows "Live"; the summary's
            // contents are not read here.
            StatusPill(if (summary == null) "Local" else "Live", Modifier, NeighborsColors.GoldSoft)
            // Counts are list sizes read at each recomposition, so 12 users shows "12 users".
            StatusPill("${users.size} users", Modifier, NeighborsColors.TealSoft)
            StatusPill("${jobs.size} jobs", Modifier, NeighborsColors.GoldSoft)
            // This counts openDisputes, while the Disputes section lists the full disputes list,
            // so the two numbers can differ.
            StatusPill("${openDisputes.size} disputes", Modifier, NeighborsColors.Coral)
            // The pending count comes from pending, while the Verify section lists verifications.
            StatusPill("${pending.size} pending", Modifier, NeighborsColors.TealSoft)
        }
        // Each queue row below is a shortcut that switches section instead of acting on items.
        PhysicalCard(Modifier.padding(horizontal = 18.dp), Color.White) {
            // The click handler sets section.value to "Disputes", which must match the chip name
            // for the jump to show anything.
            AdminQueueRow(
                Icons.Default.Gavel,
                "Open disputes",
                "${openDisputes.size} waiting",
                Color.White,
                Modifier,
                { section.value = "Disputes" },
            )
            // Jumps to the "Verify" section and shows the size of pending.
            AdminQueueRow(
                Icons.Default.CheckCircle,
                "Verifications",
                "${pending.size} waiting",
                Color.White,
                Modifier,
                { section.value = "Verify" },
            )
            // Shows pendingJobApprovals' size but jumps to the Jobs section, which lists all of
            // adminJobs.
            AdminQueueRow(
                Icons.Default.Work,
                "Job approvals",
                "${pendingJobApprovals.size} waiting",
                Color.White,
                Modifier,
                { section.value = "Jobs" },
            )
        }
    }
    if (section.value == "Jobs") {
        // The empty card is not in an else branch; with an empty list the forEach below simply
        // draws nothing.
        if (adminJobs.isEmpty()) {
            AdminEmptyQueue(
                icon = Icons.Default.Work,
                title = "No jobs",
                text = "Posted jobs and moderation decisions will appear here.",
            )
        }
        // Only the first 100 jobs are shown, so with 250 jobs, 150 have no card and there is no
        // paging.
        adminJobs.take(100).forEach { job ->
            PhysicalCard(Modifier.padding(horizontal = 18.dp), Color.White) {
                // String interpolation prints "null" if title is null.
                Text("${job.title}", color = NeighborsColors.Ink, fontWeight = FontWeight.Bold)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The action strings "approve" and "reject" are what onJobModeration receives;
                    // their meaning lies with that callback.
                    Button(onClick = { onJobModeration(job, "approve") }) { Text("Approve") }
                    OutlinedButton(onClick = { onJobModeration(job, "reject") }) { Text("Reject") }
                }
            }
        }
    }
    if (section.value == "Disputes") {
        // Empty state for the disputes list, not for openDisputes.
        if (disputes.isEmpty()) {
            AdminEmptyQueue(
                icon = Icons.Default.Gavel,
                title = "No disputes",
                text = "Evidence-backed disputes will appear here.",
            )
        }
        // Every entry of disputes gets a card, whatever its state.
        disputes.forEach { dispute ->
            // Evidence is attached to the local copy of the disputed job.
            val job = jobs.firstOrNull { it.remoteId == dispute.jobId }
            // If no local job has a matching remoteId, the evidence list is empty and the card
            // reads "0 evidence items". Otherwise evidence is the set of items whose jobId equals
            // that local job's id. firstOrNull takes the first match if ids repeat.
            val jobEvidence = job?.let { localJob -> evidence.filter { it.jobId == localJob.id } } ?: emptyList()
            PhysicalCard(Modifier.padding(horizontal = 18.dp), Color.White) {
                // The card shows the remote job id rather than a job title.
                Text("Job ${dispute.jobId}", color = NeighborsColors.Ink, fontWeight = FontWeight.Bold)
                Text("${jobEvidence.size} evidence items", color = NeighborsColors.Muted, fontSize = 12.sp)
                // "release" and "refund" are passed as the resolution string to onResolveDispute.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = { onResolveDispute(dispute, "release") }) { Text("Release") }
                    OutlinedButton(onClick = { onResolveDispute(dispute, "refund") }) { Text("Refund") }
                }
            }
        }
    }
    if (section.value == "Verify") {
        // Empty state for verifications; the overview count uses pending instead.
        if (verifications.isEmpty()) {
            AdminEmptyQueue(
                icon = Icons.Default.CheckCircle,
                title = "Queue clear",
                text = "Worker identity submissions will appear here.",
            )
        }
        verifications.forEach { request ->
            PhysicalCard(Modifier.padding(horizontal = 18.dp), Color.White) {
                // Requests are labelled by id only.
                Text("Request ${request.id}", color = NeighborsColors.Ink, fontWeight = FontWeight.Bold)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The Boolean passed on is true for Approve and false for Reject.
                    Button(onClick = { onVerificationDecision(request, true) }) { Text("Approve") }
                    OutlinedButton(onClick = { onVerificationDecision(request, false) }) { Text("Reject") }
                }
            }
        }
    }
    if (section.value == "Users") {
        // The field only writes into userQuery. The list below is visibleUsers exactly as passed
        // in, so any search filtering happens in the caller.
        OutlinedTextField(
            value = userQuery.value,
            onValueChange = StringStateSetter(userQuery, 5) as (String) -> Unit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            label = { Text("Search users") },
            placeholder = { Text("Name or email") },
            singleLine = true,
        )
        // At most 50 users are drawn, and there is no empty-state card when the list is empty.
        visibleUsers.take(50).forEach { user ->
            PhysicalCard(Modifier.padding(horizontal = 18.dp), Color.White) {
                Text("${user.displayName}", color = NeighborsColors.Ink, fontWeight = FontWeight.Bold)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // "active" and "suspended" are the status strings given to onUserStatusChange.
                    Button(onClick = { onUserStatusChange(user, "active") }) { Text("Activate") }
                    OutlinedButton(onClick = { onUserStatusChange(user, "suspended") }) { Text("Suspend") }
                }
            }
        }
    }
    if (section.value == "Regions") {
        // Empty state for regions; the Catalog chips below use the same list.
        if (regions.isEmpty()) {
            AdminEmptyQueue(
                icon = Icons.Default.Public,
                title = "No regions",
                text = "Backend-supported launch regions will appear here.",
            )
        }
        regions.forEach { region ->
            val currency = rememberSaveable(region.id) { mutableStateOf(region.currency) }
            PhysicalCard(Modifier.padding(horizontal = 18.dp), Color.White) {
                Text(region.id, color = NeighborsColors.Ink, fontWeight = FontWeight.Bold)
                // Typing changes only the local draft; nothing is sent until Save.
                OutlinedTextField(
                    value = currency.value,
                    onValueChange = { currency.value = it },
                    label = { Text("Currency") },
                    singleLine = true,
                )
                // Save passes the region and the current draft text, which may be empty or
                // unchanged.
                Button(onClick = { onRegionUpdate(region, currency.value) }) { Text("Save") }
            }
        }
    }
    if (section.value == "Catalog") {
        FlowRow(
            modifier = Modifier.padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // One chip per region, and it is selected when its id equals catalogRegionId.
            regions.forEach { region ->
                FilterChip(
                    selected = region.id == catalogRegionId,
                    onClick = {
                        catalogParent.value = null
                        onCatalogRegionSelected(region.id)
                    },
                    label = { Text(region.id) },
                )
            }
        }
        // Copying the parameter into a local gives the else branch a non-null catalog.
        val catalog = serviceCatalog
        if (catalog == null) {
            // Shown whenever serviceCatalog is null, even if a region chip is selected.
            AdminEmptyQueue(
                icon = Icons.Default.Work,
                title = "Catalog unavailable",
                text = "Refresh after the regional service catalog loads.",
            )
        } else {
            PhysicalCard(Modifier.padding(horizontal = 18.dp), Color.White) {
                // Count of categories in the loaded catalog, for example "8 categories".
                Text("${catalog.categories.size} categories", color = NeighborsColors.Muted, fontSize = 12.sp)
                OutlinedTextField(
                    value = catalogLabel.value,
                    onValueChange = { catalogLabel.value = it },
                    label = { Text("Label") },
                    singleLine = true,
                )
                // Saves the typed label together with the current parent, which is null right
                // after a region chip is tapped.
                Button(onClick = { onCatalogSave(catalogLabel.value, catalogParent.value) }) { Text("Save") }
            }
            // Every category gets its own card with an Archive action.
            catalog.categories.forEach { category ->
                PhysicalCard(Modifier.padding(horizontal = 18.dp), Color.White) {
                    Text("${category.label}", color = NeighborsColors.Ink, fontWeight = FontWeight.Bold)
                    // Archive passes the whole category object to onCatalogArchive.
                    TextButton(onClick = { onCatalogArchive(category) }) { Text("Archive") }
                }
            }
        }
    }
    if (section.value == "Community") {
        // This is the only section that hands the backend object down, leaving its loading and
        // actions to AdminCommunityPanel.
        AdminCommunityPanel(backend)
    }
    if (section.value == "Audit") {
        // The empty card appears only when both the remote and the local audit lists are empty.
        if (remoteAudit.isEmpty() && auditLog.isEmpty()) {
            AdminEmptyQueue(
                icon = Icons.Default.CheckCircle,
                title = "No audit events",
                text = "Sensitive actions are recorded automatically.",
            )
        }
        // Up to 100 remote entries are shown. Dots in the action become spaces, so "job.approve"
        // reads "job approve", and a null actorName shows "System". The subject id is cut to its
        // first 8 characters, so "abcdef123456" shows as "abcdef12". The empty click handler makes
        // these rows display-only.
        remoteAudit.take(100).forEach { audit ->
            AdminQueueRow(
                Icons.Default.CheckCircle,
                audit.action.replace('.', ' '),
                "${audit.actorName ?: "System"} - ${audit.subjectType}:${audit.subjectId.take(8)}",
                Color.White,
                Modifier.padding(horizontal = 18.dp),
                {},
            )
        }
        // The local log is only a fallback when the backend has no audit entries.
        if (remoteAudit.isEmpty()) auditLog.take(20).forEach { event ->
            MetadataRow(
                label = "${event.actor}: ${event.action}",
                value = event.target,
            )
        }
    }
    Spacer(Modifier.height(20.dp))
}
