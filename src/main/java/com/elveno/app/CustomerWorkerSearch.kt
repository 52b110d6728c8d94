/*
 * Builds the customer's "Hire" screen as one LazyColumn. Its inputs are three remembered states
 * (the search text, the region's catalog categories and the latest search result) and the shell's
 * jobs, bids and worker profiles. One LaunchedEffect reloads the catalog when the region changes.
 * A second one searches the backend whenever the text or the chosen category's code changes, and
 * maps each hit with the user's currency. Jobs are split by status into three runs of items. The
 * workers then show as two-up grid rows while the search text is blank, or as full search cards
 * otherwise. The smaller composables below draw the header, job cards, booking strip, cover photo,
 * figures, grid card and category rail.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.StatusPill
import N.d0_2
import V.asComposable

// The customer's worker search: the first commit's search items in the LazyColumn they are items of,
// and the cards they call.

/**
 * The "Hire" marketplace: the search header, the customer's jobs that wait on them, the active
 * bookings, the top picks, the category rail and the region's workers (a grid, or full cards for a
 * search), or the empty state.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun CustomerWorkerSearchScreen(
    state: CustomerShellState,
    category: MutableState<String>,
    onOpenWorker: (LocalWorkerProfile) -> Unit,
    onOpenJob: (LocalJob) -> Unit,
    onOpenChat: (LocalJob) -> Unit,
    onPostJob: () -> Unit,
) {
    // The user is read once per composition. Its regionId keys both effects, so a region change
    // reloads the catalog and also reruns the search with the new region.
    val user = state.user.value
    val token = state.mediaAccessToken
    // The search text is held as an Any? state that starts as "". Everything that reads it casts
    // it back to String, and the header item writes it through the setter further down.
    val query = remember { mutableStateOf<Any?>("") }
    val categories = remember { mutableStateOf(emptyList<BackendServiceCatalogCategory>()) }
    // A null value means no search has finished yet. That differs from an empty list: while null,
    // the screen shows neither results nor the empty-state card.
    val found = remember { mutableStateOf<List<LocalWorkerProfile>?>(null) }
    // If the catalog call fails, runCatching swallows the error and categories stays empty. The
    // rail then shows only "All".
    LaunchedEffect(user.regionId) { runCatching { categories.value = state.backend.serviceCatalog(user.regionId, null).categories } }
    // The chosen label is matched against the catalog labels. "All", or a label missing from the
    // catalog, gives a null code, and that null is passed to the worker search as its category
    // argument.
    val code = categories.value.firstOrNull { it.label == category.value }?.code
    // Because the effect is keyed on the text and the code, every keystroke or category change
    // cancels the running search and starts a new one.
    LaunchedEffect(query.value, code) {
        // On failure, onSuccess never runs and found keeps its earlier list. The screen keeps
        // showing the last results instead of clearing them.
        runCatching { state.backend.workers(user.regionId, query.value as String, code) }
            .onSuccess { list -> found.value = list.map { it.toLocalWorkerProfile(user.currency) } }
    }
    // The shell's own worker list feeds the featured row and the header's total, and serves as a
    // fallback when an id is looked up.
    val workers = state.workerProfiles
    val filtered = found.value.orEmpty()
    // Both job openers look the id up in state.jobs. An id with no matching job does nothing.
    val openJobId: (Any?) -> Any? = { id -> state.jobs.firstOrNull { it.id == id }?.let(onOpenJob) }
    val openChatId: (Any?) -> Any? = { id -> state.jobs.firstOrNull { it.id == id }?.let(onOpenChat) }
    // Search results are searched before the shell's list. So when both hold the same userId, the
    // profile from the search is the one that opens.
    val openWorkerId: (String) -> Unit = { id -> (filtered + workers).firstOrNull { it.userId == id }?.let(onOpenWorker) }
    // The three filters test different statuses (CompletionPending, Completed, and BidAccepted or
    // InProgress), so no job appears in more than one run.
    val needsReview = state.jobs.filter { it.status == JobStatus.CompletionPending }
    // A completed job leaves this run once currentUserHasRated turns true.
    val toRate = state.jobs.filter { it.status == JobStatus.Completed && !it.currentUserHasRated }
    val active = state.jobs.filter { it.status == JobStatus.BidAccepted || it.status == JobStatus.InProgress }
    // chunked(2) pairs the results for the grid. For example, five workers give rows of 2, 2 and
    // 1, and the last row holds a single card.
    val rows = filtered.chunked(2)
    // Job items are keyed by job id, so a job keeps its item when the lists reorder.
    val jobKey: (Any?) -> Any? = { (it as LocalJob).id }
    // Items come in this fixed order: header, jobs awaiting review, jobs to rate, active bookings,
    // featured row, category rail, results heading, then the results or the empty card.
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 18.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        // The header gets both lists, so it can show how many of the shell's workers the current
        // results cover.
        item(content = CustomerWorkerSearchHeaderContent(user, query as d0_2, filtered, workers, V3.a_2 { onPostJob() }).asComposable())
        items(needsReview.size, CustomerWorkerSearchItemKey2(jobKey, needsReview) as (Int) -> Any, CustomerWorkerSearchItemContentType3(LazyRowNullContentType, needsReview),
            CustomerWorkerSearchItemBody4(needsReview, openChatId, openJobId).asComposable())
        items(toRate.size, CustomerWorkerSearchItemKey6(jobKey, toRate) as (Int) -> Any, CustomerWorkerSearchItemContentType7(CustomerWorkerSearchNullContentType5, toRate),
            CustomerWorkerSearchItemBody8(toRate, openJobId).asComposable())
        // Active bookings reuse the to-rate key factory, and they also get state.bids so each
        // strip can count its quotes.
        items(active.size, CustomerWorkerSearchItemKey6(jobKey, active) as (Int) -> Any, CustomerWorkerSearchItemContentType11(CustomerWorkerSearchNullContentType9, active),
            CustomerWorkerSearchBookingBody12(active, state.bids, openJobId, openChatId).asComposable())
        // The featured row appears only when the shell has workers, and it shows at most the first
        // six.
        if (workers.isNotEmpty()) item { FeaturedWorkersSection(workers.take(6), token, openWorkerId)(this) }
        // "All" is always the first chip, followed by the catalog labels in catalog order.
        item { CategoryRailItem(listOf("All") + categories.value.map { it.label }, category)(this) }
        item { AvailableWorkersHeader(category).invoke(this) }
        when {
            found.value == null -> Unit
            // A search that finished with no hits shows the empty card, which offers to post a job
            // instead.
            filtered.isEmpty() -> item { NoWorkersCard(onPostJob).invoke(this) }
            (query.value as String).isBlank() -> items(
                rows.size, CustomerWorkerSearchItemKey14({ ((it as List<*>).first() as LocalWorkerProfile).userId }, rows) as (Int) -> Any,
                CustomerWorkerSearchItemContentType15(CustomerWorkerSearchNullContentType13, rows),
                CustomerWorkerSearchWorkerGridBody16(rows, token) { openWorkerId(it as String) }.asComposable(),
            )
            else -> items(filtered, key = { it.userId }) { worker -> WorkerSearchCardContent(worker, token, openWorkerId) }
        }
    }
}

// The search field's state as the header item reads and writes it.
internal fun `CustomerWorkerSearchScreen$lambda$617`(query: d0_2): String = query.value as String

/**
 * Writing the query changes the key of the search effect, which starts a new backend search.
 */
internal fun `CustomerWorkerSearchScreen$lambda$618`(query: d0_2, value: String) {
    query.value = value
}

/** The search header: title, the region, the search field, how many workers show and a way to post a job instead. */
@Composable
internal fun HireMarketplaceHeader(user: LocalUser?, query: String, onQueryChange: (String) -> Unit, shown: Int, total: Int, onPostJob: () -> Unit) {
    // The header is inset 18dp, matching the other items in the column.
    Column(Modifier.fillMaxWidth().padding(horizontal = 18.dp), Arrangement.spacedBy(10.dp)) {
        // With no user, the subtitle is empty instead of a region name.
        SectionHeader("Hire a worker", user?.region.orEmpty())
        OutlinedTextField(query, onQueryChange, Modifier.fillMaxWidth(), label = { Text("Search workers") }, singleLine = true)
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            // For example, "Showing 3 of 12 workers" means the search returned 3 while the shell
            // holds 12.
            Text("Showing $shown of $total workers", color = NeighborsColors.Muted, fontSize = 13.sp)
            OutlinedButton(onPostJob) { Text("Post a job") }
        }
    }
}

/**
 * This overload wraps both callback objects in plain Kotlin lambdas that invoke them, then runs
 * the composable under runOn. It takes no default mask.
 */
@JvmName("HireMarketplaceHeaderCompiled")
internal fun HireMarketplaceHeader(user: LocalUser?, query: String, onQueryChange: V3.d_2, shown: Int, total: Int, onPostJob: V3.a_2, composer: Composer?, changed: Int) =
    runOn(composer, changed) { HireMarketplaceHeader(user, query, { onQueryChange(it) }, shown, total, { onPostJob() }) }

/** A job that waits on the customer: what happened, the action it needs and the way to the job. */
@Composable
internal fun CustomerJobActionCard(job: LocalJob, message: String, actionLabel: String, onAction: () -> Unit, onOpenJob: () -> Unit) {
    // The gold-soft card marks a job that needs the customer to act.
    PhysicalCard(Modifier.padding(horizontal = 18.dp), NeighborsColors.GoldSoft) {
        // The status's enum name is shown as is, as the subtitle.
        SectionHeader(job.title, job.status.name)
        Text(message, color = NeighborsColors.Muted, fontSize = 13.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            RoseButton(actionLabel, onClick = onAction)
            OutlinedButton(onOpenJob) { Text("Open job") }
        }
    }
}

/** A booking under way: its status, how many quotes it drew, and the job and its chat. */
@Composable
internal fun ActiveBookingStrip(job: LocalJob, bidCount: Int, onOpenJob: () -> Unit, onOpenChat: () -> Unit) {
    // The modifier order matters. The outer 18dp padding comes before the panel and clickable, so
    // the margin is not tappable, while the inner 12dp padding sits inside the click area.
    Row(Modifier.padding(horizontal = 18.dp).fillMaxWidth().neighborsPanel().clickable(onClick = onOpenJob).padding(12.dp), Arrangement.spacedBy(10.dp), Alignment.CenterVertically) {
        Column(Modifier.weight(1f), Arrangement.spacedBy(4.dp)) {
            Text(job.title, color = NeighborsColors.Ink, fontWeight = FontWeight.Bold, maxLines = 1)
            // A blank schedule reads "Flexible". For example, "Flexible · 3 quotes".
            Text("${job.schedule.ifBlank { "Flexible" }} · $bidCount quotes", color = NeighborsColors.Muted, fontSize = 12.sp)
            StatusPill(job.status.name, color = NeighborsColors.Mint)
        }
        OutlinedButton(onOpenChat) { Text("Chat") }
    }
}

/** A worker's cover: the profile photo, else the first gallery photo, else the artwork of the trade. */
@Composable
internal fun WorkerMarketPhoto(worker: LocalWorkerProfile, token: String, modifier: Modifier) {
    // A blank photoUri counts as no photo. Then the first gallery photo is used, and with neither
    // the artwork is drawn.
    val photo = worker.photoUri?.takeIf { it.isNotBlank() } ?: worker.galleryUris.firstOrNull()
    Box(modifier.clip(RoundedCornerShape(8.dp)).background(NeighborsColors.Mist)) {
        // Remote images are requested at 720px with the worker's name as fallback text. The
        // artwork is chosen by the first category, or by the primary trade if the worker has no
        // categories.
        if (photo != null) UriImage(photo, Modifier.fillMaxSize(), ContentScale.Crop, token, 720, worker.displayName)
        else Image(painterResource(serviceCategoryArtwork(worker.categories.firstOrNull() ?: workerPrimaryTrade(worker))), worker.displayName, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}

/** One figure of a search card: the value over its label. */
@Composable
internal fun MarketplaceMetric(value: String, label: String) {
    // Value and label are centred on each other, so figures of different widths still line up in a
    // row.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = NeighborsColors.Ink, fontWeight = FontWeight.Bold, fontSize = 14.sp, maxLines = 1)
        Text(label, color = NeighborsColors.Muted, fontSize = 11.sp)
    }
}

/** How far the checks back a worker (0–100): a verified identity, finished jobs and no disputes. */
internal fun workerTrustPercent(worker: LocalWorkerProfile): Int =
    (if (worker.verificationStatus == "APPROVED") 50 else 0) + minOf(worker.completedJobs, 6) * 5 +
        (if ((worker.disputeRate.toDoubleOrNull() ?: 0.0) == 0.0) 20 else 0)

/** A search result: WorkerSearchCardLambda in a card. */
@Composable
internal fun WorkerSearchCardContent(worker: LocalWorkerProfile, mediaAccessToken: String, onOpenWorker: (String) -> Unit) {
    // The card's body comes from WorkerSearchCardLambda, invoked on the card's own scope.
    NeighborsCard(Modifier.padding(horizontal = 18.dp)) { WorkerSearchCardLambda(worker, mediaAccessToken, onOpenWorker)(this) }
}

/** A worker in the grid: cover, name, trade, rating and rate; tapping opens the profile (by user id). */
@Composable
internal fun WorkerGridCard(worker: LocalWorkerProfile, mediaAccessToken: String?, modifier: Modifier, onOpenWorker: (Any?) -> Any?) {
    // The click passes the worker's userId, not the profile. The caller then looks the profile up
    // by that id.
    Column(modifier.neighborsPanel().clickable { onOpenWorker(worker.userId) }.padding(10.dp), Arrangement.spacedBy(4.dp)) {
        // The cover always gets a 104dp height, so grid cards line up whether a photo loads or
        // not.
        WorkerMarketPhoto(worker, mediaAccessToken.orEmpty(), Modifier.fillMaxWidth().height(104.dp))
        Text(worker.displayName, color = NeighborsColors.Ink, fontWeight = FontWeight.Bold, maxLines = 1)
        // A blank headline is replaced by the worker's primary trade.
        Text(worker.headline.ifBlank { workerPrimaryTrade(worker) }, color = NeighborsColors.Muted, fontSize = 12.sp, maxLines = 1)
        // This line joins the rating label and the job count, for example "… · 12 jobs".
        Text("${workerRatingLabel(worker)} · ${worker.completedJobs} jobs", color = NeighborsColors.Ink, fontSize = 12.sp)
        // The rate line is the only RoseDark text on the card.
        Text(workerRateLabel(worker), color = NeighborsColors.RoseDark, fontWeight = FontWeight.SemiBold, fontSize = 13.sp)
    }
}

/** A top pick in the featured row: the grid card at a fixed width. */
@Composable
internal fun WorkerCompactMarketCard(worker: LocalWorkerProfile, mediaAccessToken: String, onOpen: () -> Unit) {
    // The fixed 160dp width lets these cards sit side by side in a horizontal row. The userId that
    // the grid card passes is dropped, and onOpen is called with no argument.
    WorkerGridCard(worker, mediaAccessToken, Modifier.width(160.dp)) { onOpen() }
}

/** The category chips in one scrolling row (categoryRailItems); the chosen one is selected. */
@Composable
internal fun CategoryRail(categories: List<String>, selected: String, onSelected: (String) -> Unit) {
    // The rail scrolls sideways with an 18dp inset, matching the rest of the screen.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 18.dp)) {
        // Each chip's value is cast to String before it reaches onSelected.
        ListStringDispatch(categories, selected, V3.d_2 { onSelected(it as String) }, 2).invoke(this)
    }
}
