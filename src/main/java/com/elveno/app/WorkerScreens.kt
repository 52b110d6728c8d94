/*
 * Builds the worker's home and the job search screen from local jobs, bids and match
 * recommendations. Home derives open jobs, recommended jobs and the jobs the user bid on, and
 * passes them to item composables. Search filters jobs by a query and a status group on every
 * recomposition and lists them keyed by job id. replaceBid and toLocalRecommendation turn backend
 * bids and recommendations into the local types these screens read.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill

// The worker's screens of MainActivityKt: home, find work, and the helpers their jobs rest on.

internal typealias LocalRecommendation = MatchRecommendation

typealias AuditEntry = AuditEvent

/**
 * jobId is the hash of the linked job's id, else of targetId, and null when both are absent. An
 * Int id hashes to itself, so it passes through unchanged.
 */
internal fun BackendRecommendationItem.toLocalRecommendation(): LocalRecommendation =
    MatchRecommendation(title, detail, score, job?.id?.hashCode() ?: targetId?.hashCode(), targetType, targetId, reasons)

/** Puts the server's copy of a bid in place of the one with the same id, newest first. */
fun replaceBid(bids: MutableList<LocalBid>, user: MutableState<LocalUser>, bid: BackendBid) {
    // Removes every bid sharing the server id, duplicates included, then puts the server copy at
    // index 0, converted with the user's current currency.
    bids.removeAll { it.remoteId == bid.id }
    bids.add(0, bid.toLocalBid(user.value.currency))
}

@Composable
internal fun TelemetryStatTile(icon: ImageVector, value: String, label: String, background: Color, modifier: Modifier = Modifier) {
    Column(modifier.background(background, RoundedCornerShape(8.dp)).padding(12.dp), Arrangement.spacedBy(4.dp)) {
        Icon(icon, null, tint = NeighborsColors.Ink)
        Text(value, color = NeighborsColors.Ink, fontSize = 20.sp)
        Text(label, color = NeighborsColors.Muted, fontSize = 12.sp)
    }
}

@Composable
internal fun WorkerRoutePlannerCard(recommendations: List<MatchRecommendation>, onOpenJob: (Int) -> Unit) {
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) { WorkerRoutePlannerCardLambda(recommendations, onOpenJob)(this) }
}

/** A job a worker can take: title, place, match, budget and bids. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun WorkerOpportunityCard(job: LocalJob, recommendation: MatchRecommendation?, bidCount: Int, modifier: Modifier = Modifier, onOpen: () -> Unit) {
    PhysicalCard(modifier) {
        SectionTitle(job.title)
        Text("${job.category} · ${job.location}", color = NeighborsColors.Muted)
        // A missing recommendation passes a null score to the tags.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { WorkerOpportunityTags(recommendation?.score, job, bidCount) }
        RoseButton("Open job", Modifier.fillMaxWidth(), onClick = onOpen)
    }
}

/** The worker's home: readiness, best nearby jobs, today's route and this month's figures. */
@Composable
internal fun WorkerHomeContent(
    user: LocalUser,
    jobs: List<LocalJob>,
    bids: List<LocalBid>,
    recommendations: List<MatchRecommendation>,
    onOpenJob: (LocalJob) -> Unit,
    onFindJobs: () -> Unit,
) {
    // Only Open counts here, while the search's Open chip also takes Requested.
    val openJobs = jobs.filter { it.status == JobStatus.Open }
    // Order follows the recommendations, and one whose jobId has no local job is dropped.
    val recommendedJobs = recommendations.mapNotNull { recommendation -> jobs.firstOrNull { it.id == recommendation.jobId } }
    // A bid counts as the user's when either the backend id or the display name matches.
    val workerJobIds = bids.filter { it.workerId == user.backendId || it.workerName == user.name }.map { it.jobId }.toSet()
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        item { NeighborsCard(Modifier.padding(horizontal = 18.dp)) { MainActivityLambda990639422(this) } }
        item { WorkerHomeJobsItem(openJobs, recommendedJobs, recommendations, bids, onOpenJob, onFindJobs) }
        // An id with no local job opens nothing.
        item { WorkerRoutePlannerCard(recommendations) { id -> jobs.firstOrNull { it.id == id }?.let(onOpenJob) } }
        // Completed jobs are counted only among jobs the user bid on.
        item { WorkerTelemetryItem(openJobs.size, jobs.count { it.status == JobStatus.Completed && it.id in workerJobIds }, workerJobIds) }
    }
}

/** The status groups of the job search chips. */
internal val jobStatusOptions = listOf("All", "Open", "Active", "Done")

/** Jobs whose title, category, place or description holds [query], in the status group [filter]. */
internal fun applyJobFilters(jobs: List<LocalJob>, query: String, filter: String): List<LocalJob> =
    jobs.filter { job ->
        val text = query.trim()
        (text.isEmpty() || listOf(job.title, job.category, job.location, job.description).any { it.contains(text, ignoreCase = true) }) &&
            when (filter) {
                "Open" -> job.status == JobStatus.Open || job.status == JobStatus.Requested
                "Active" -> job.status == JobStatus.BidAccepted || job.status == JobStatus.InProgress || job.status == JobStatus.CompletionPending
                "Done" -> job.status == JobStatus.Completed
                else -> true
            }
    }

/** A job in a list: what, where, budget, status and proof. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun JobCard(job: LocalJob, bidCount: Int, modifier: Modifier = Modifier, onOpen: () -> Unit) {
    PhysicalCard(modifier) {
        SectionTitle(job.title)
        Text("${job.category} · ${job.location}", color = NeighborsColors.Muted)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The raw status name is shown, and the bid pill appears even at 0 bids.
            StatusPill(job.status.name)
            StatusPill(job.budget, color = NeighborsColors.GoldSoft)
            StatusPill("$bidCount bids")
            // The photo pill appears only when the job has photos.
            if (job.photoUris.isNotEmpty()) StatusPill("${job.photoUris.size} photos", color = NeighborsColors.Mint)
        }
        RoseButton("View job", Modifier.fillMaxWidth(), onClick = onOpen)
    }
}

/** Find work (a worker) or My jobs (a customer): search, status chips and the matching jobs. */
@Composable
internal fun JobSearchScreen(user: LocalUser, jobs: List<LocalJob>, bids: List<LocalBid>, onOpenJob: (Int) -> Unit, onOpenChat: (Int) -> Unit, onPostJob: () -> Unit) {
    val query = remember { mutableStateOf("") }
    val filter = remember { mutableStateOf(jobStatusOptions.first()) }
    // Recomputed on each recomposition. The query is trimmed and matched case-insensitively, and a
    // blank query passes every job. Open also covers Requested, Active covers BidAccepted,
    // InProgress and CompletionPending, and All or any other value passes every status.
    val filtered = applyJobFilters(jobs, query.value, filter.value)
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        item { JobSearchHeader(user) }
        item { with(JobSearchItemContent(query, user, onPostJob, jobStatusOptions, filter, filtered, jobs)) { Content() } }
        // The empty-state item stands in for rows when nothing matches.
        if (filtered.isEmpty()) item { with(EmptyJobsItemContent(user, onPostJob)) { Content() } }
        val row = JobItemContent(filtered, bids, onOpenJob, onOpenChat, user)
        // Keying rows by job id keeps their identity when the filter removes or reorders jobs.
        items(filtered.size, key = { filtered[it].id }) { with(row) { Content(it) } }
    }
}
