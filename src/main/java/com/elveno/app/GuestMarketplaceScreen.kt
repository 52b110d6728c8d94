@file:JvmName("GuestMarketplaceScreenKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChatBubble
import androidx.compose.material.icons.rounded.Handshake
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Verified
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.SectionTitle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** The launch regions whose marketplace is open: the regions the admin's catalog editor offers. */
internal val GUEST_MARKET_REGION_IDS = setOf("ae-dxb", "ae-auh")

/**
 * The marketplace before sign-in: region, service search, popular services and approved workers of
 * the region, all read without a session; a worker opens as a profile page. Signing in or joining
 * leaves through [onSignIn].
 */
@Composable
fun GuestMarketplaceScreen(onSignIn: () -> Unit) {
    val scope = rememberCoroutineScope()
    val backend = remember { NeighborsBackend(BackendUrl.value, { null }) }
    val regions = remember { mutableStateOf(emptyList<BackendRegion>()) }
    val selectedRegionId = remember { mutableStateOf("ae-dxb") }
    val regionMenuOpen = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    val catalog = remember { mutableStateOf<BackendServiceCatalog?>(null) }
    val serviceCatalog = remember { mutableStateOf(emptyList<String>()) }
    val selectedCategory = remember { mutableStateOf<String?>(null) }
    val workers = remember { mutableStateOf(emptyList<BackendWorkerProfile>()) }
    val selectedWorker = remember { mutableStateOf<BackendWorkerProfile?>(null) }
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { runCatching { regions.value = backend.regions() } }
    LaunchedEffect(selectedRegionId.value) {
        selectedCategory.value = null
        GuestMarketplaceScreenLoadWorkers(this, selectedRegionId, loading, error, backend, serviceCatalog, workers)
        catalog.value = runCatching { backend.serviceCatalog(selectedRegionId.value, null) }.getOrNull().also { ensureActive() }
    }
    BackHandler(enabled = selectedWorker.value != null) { selectedWorker.value = null }
    val selectedRegion = regions.value.find { it.id == selectedRegionId.value } ?: BackendRegion(selectedRegionId.value, selectedRegionId.value, "", "")
    val visibleCategories = guestVisibleServices(serviceCatalog.value, query.value)
    val visibleWorkers = guestVisibleWorkers(workers.value, catalog.value, selectedCategory.value, query.value)
    val worker = selectedWorker.value
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        if (worker != null) {
            item { GuestWorkerDetailItem({ selectedWorker.value = null }, onSignIn)(this) }
            item { GuestWorkerProfile(worker) }
            item { GuestJoinItem(onSignIn)(this) }
            return@LazyColumn
        }
        item(content = GuestMarketplaceHeaderContent(selectedRegionId, onSignIn, regions, regionMenuOpen) as @Composable LazyItemScope.() -> Unit)
        item(content = GuestMarketplaceHeroContent(selectedRegion, onSignIn, query) as @Composable LazyItemScope.() -> Unit)
        when {
            loading.value -> item(content = ComposableSingletonsGuestMarketplaceScreenKt.loadingMessage)
            error.value != null -> item { GuestRegionItem(selectedRegionId, scope, backend, error, loading, serviceCatalog, workers)(this) }
            else -> {
                item(content = GuestMarketplaceSectionHeadingContent(query) as @Composable LazyItemScope.() -> Unit)
                if (visibleCategories.isEmpty() && query.value.isNotBlank()) {
                    item(content = GuestMarketplaceNoMatchContent(query) as @Composable LazyItemScope.() -> Unit)
                } else {
                    item(content = GuestMarketplaceCategoriesContent(visibleCategories, catalog, selectedCategory) as @Composable LazyItemScope.() -> Unit)
                }
                item { GuestSectionHeadingItem(query)(this) }
                if (visibleWorkers.isEmpty()) {
                    item(content = ComposableSingletonsGuestMarketplaceScreenKt.noApprovedMessage)
                } else {
                    item { GuestPopularWorkersRow(visibleWorkers, selectedWorker)(this) }
                }
            }
        }
        item(content = ComposableSingletonsGuestMarketplaceScreenKt.guestTrustStrip)
        item(content = ComposableSingletonsGuestMarketplaceScreenKt.guestHowItWorks)
        item { GuestJoinItem(onSignIn)(this) }
    }
}

/** The catalog's service names that contain the search words; all of them for a blank search. */
internal fun guestVisibleServices(services: List<String>, query: String): List<String> =
    services.filter { query.isBlank() || it.contains(query.trim(), ignoreCase = true) }

/**
 * The workers of the chosen category or service (matched by its catalog codes; a category covers
 * its services) whose name, headline or services contain the search words.
 */
internal fun guestVisibleWorkers(workers: List<BackendWorkerProfile>, catalog: BackendServiceCatalog?, category: String?, query: String): List<BackendWorkerProfile> {
    val codes = catalog?.categories.orEmpty().flatMap { c ->
        if (c.label == category) listOf(c.code) + c.services.map { it.code } else c.services.filter { it.label == category }.map { it.code }
    } + listOfNotNull(category)
    return workers.filter { worker ->
        (category == null || worker.categories.any { it in codes }) &&
            (query.isBlank() || (listOf(worker.displayName, worker.headline) + worker.categories).any { it.contains(query.trim(), ignoreCase = true) })
    }
}

/** Loads the region's service names and approved workers; a failure becomes the error message. */
fun GuestMarketplaceScreenLoadWorkers(
    scope: CoroutineScope,
    selectedRegionId: MutableState<String>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    backend: NeighborsBackend,
    serviceCatalog: MutableState<List<String>>,
    workers: MutableState<List<BackendWorkerProfile>>,
) {
    scope.launch {
        loading.value = true
        error.value = null
        try {
            serviceCatalog.value = backend.serviceCatalog(selectedRegionId.value, null).categories
                .flatMap { category -> listOf(category.label) + category.services.map { it.label } }
            workers.value = backend.workers(selectedRegionId.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = userMessage(e, "Could not load nearby services.")
        } finally {
            if (isActive) loading.value = false
        }
    }
}

// The screen's state, read and written by the item classes as the compiled screen's delegate accessors.
internal fun `GuestMarketplaceScreen$lambda$3`(state: MutableState<List<BackendRegion>>) = state.value
internal fun `GuestMarketplaceScreen$lambda$7`(state: MutableState<String>) = state.value
internal fun `GuestMarketplaceScreen$lambda$8`(state: MutableState<String>, value: String) { state.value = value }
internal fun `GuestMarketplaceScreen$lambda$10`(state: MutableState<Boolean>) = state.value
internal fun `GuestMarketplaceScreen$lambda$11`(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun `GuestMarketplaceScreen$lambda$16`(state: MutableState<BackendServiceCatalog?>) = state.value
internal fun `GuestMarketplaceScreen$lambda$20`(state: MutableState<String?>, value: String?) { state.value = value }
internal fun `GuestMarketplaceScreen$lambda$25`(state: MutableState<String>) = state.value
internal fun `GuestMarketplaceScreen$lambda$26`(state: MutableState<String>, value: String) { state.value = value }

/** The top row: the app name, the region picker and "Sign in". */
@Composable
fun GuestHeader(
    regions: List<BackendRegion>,
    selectedRegionId: String,
    regionMenuOpen: Boolean,
    onRegionMenuDismiss: (Boolean) -> Unit,
    onRegionPicked: (String) -> Unit,
    onSignIn: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 10.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Column {
            Text("Neighbors", color = NeighborsColors.Ink, fontWeight = FontWeight.Bold, fontSize = 22.sp)
            Box {
                TextButton({ onRegionMenuDismiss(true) }) {
                    Text(regions.find { it.id == selectedRegionId }?.displayName ?: selectedRegionId, color = NeighborsColors.Muted)
                }
                DropdownMenu(regionMenuOpen, { onRegionMenuDismiss(false) }, content = GuestHeaderRegionMenuContent(regions, onRegionPicked) as @Composable ColumnScope.() -> Unit)
            }
        }
        Button(onSignIn, content = GuestMarketplaceSignInButton as @Composable RowScope.() -> Unit)
    }
}

@JvmName("GuestHeaderCompiled")
fun GuestHeader(
    regions: List<BackendRegion>, selectedRegionId: String, regionMenuOpen: Boolean, onRegionMenuDismiss: (Boolean) -> Unit,
    onRegionPicked: (String) -> Unit, onSignIn: () -> Unit, composer: Composer?, i: Int,
) = runOn(composer, i) { GuestHeader(regions, selectedRegionId, regionMenuOpen, onRegionMenuDismiss, onRegionPicked, onSignIn) }

/** The welcome block with the service search of the selected region. */
@Composable
fun GuestDiscoveryHero(selectedRegionName: String, query: String, onQueryChange: (String) -> Unit, onSignIn: () -> Unit) {
    NeighborsCard(Modifier.padding(horizontal = 18.dp), NeighborsColors.RoseSoft) {
        SectionTitle("Trusted local help in $selectedRegionName")
        Text("Browse approved neighbors before you sign in.", color = NeighborsColors.Muted)
        OutlinedTextField(
            query, onQueryChange, Modifier.fillMaxWidth(), singleLine = true,
            placeholder = ComposableSingletonsGuestMarketplaceScreenKt.serviceQuestion,
            leadingIcon = ComposableSingletonsGuestMarketplaceScreenKt.leadingIcon,
        )
        TextButton(onSignIn, content = ComposableSingletonsGuestMarketplaceScreenKt.joinButton)
    }
}

@JvmName("GuestDiscoveryHeroCompiled")
fun GuestDiscoveryHero(selectedRegionName: String, query: String, onQueryChange: (String) -> Unit, onSignIn: () -> Unit, composer: Composer?, i: Int) =
    runOn(composer, i) { GuestDiscoveryHero(selectedRegionName, query, onQueryChange, onSignIn) }

/** A service tile: its artwork, name and how many approved workers offer it. */
@Composable
fun GuestCategoryCard(label: String, iconKey: String, workerCount: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    NeighborsCard(modifier.clickable(onClick = onClick)) {
        Image(painterResource(serviceCategoryArtwork(iconKey)), label, Modifier.fillMaxWidth().height(86.dp), contentScale = ContentScale.Crop)
        Text(label, color = NeighborsColors.Ink, fontWeight = FontWeight.SemiBold)
        Text("$workerCount workers", color = NeighborsColors.Muted, fontSize = 12.sp)
    }
}

@JvmName("GuestCategoryCardCompiled")
fun GuestCategoryCard(label: String, iconKey: String, workerCount: Int, modifier: Modifier, onClick: () -> Unit, composer: Composer?, i: Int) =
    runOn(composer, i) { GuestCategoryCard(label, iconKey, workerCount, modifier, onClick) }

/** A worker's preview: photo, name, headline and rating. */
@Composable
fun GuestWorkerCard(worker: BackendWorkerProfile, modifier: Modifier = Modifier, onClick: () -> Unit) {
    NeighborsCard(modifier.clickable(onClick = onClick)) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Avatar(worker.photoUrl, 44, contentDescription = worker.displayName)
            Column {
                Text(worker.displayName, color = NeighborsColors.Ink, fontWeight = FontWeight.SemiBold)
                Text(worker.headline, color = NeighborsColors.Muted, fontSize = 12.sp, maxLines = 2)
            }
        }
        MetadataRow("Rating", worker.rating.ifBlank { "New" })
    }
}

/** The profile page of a worker as a guest sees it. */
@Composable
private fun GuestWorkerProfile(worker: BackendWorkerProfile) {
    Column(Modifier.padding(horizontal = 18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        GuestWorkerCard(worker, Modifier.fillMaxWidth()) {}
        NeighborsCard {
            Text(worker.bio.ifBlank { worker.headline }, color = NeighborsColors.Ink)
            MetadataRow("Service area", worker.serviceArea)
            MetadataRow("Price", "${worker.baseRate} ${worker.rateType.lowercase().replace('_', ' ')}")
            MetadataRow("Completed jobs", worker.completedJobs.toString())
            MetadataRow("Verification", worker.verificationStatus.lowercase())
        }
    }
}

/** The "Join the pilot" prompt: requests, chat and bookings need an account. */
@Composable
fun GuestJoinCard(onSignIn: () -> Unit) {
    NeighborsCard(Modifier.padding(horizontal = 18.dp), NeighborsColors.Sky) {
        SectionTitle("Join the Neighbors pilot")
        Text("Sign in to request help, chat and book approved workers.", color = NeighborsColors.Muted)
        Button(onSignIn, Modifier.fillMaxWidth(), content = ComposableSingletonsGuestMarketplaceScreenKt.joinPilotButton)
    }
}

/** The bar of a guest page: back, the title and "Sign in". */
@Composable
fun GuestPageBar(title: String, onBack: () -> Unit, onSignIn: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onBack, content = ComposableSingletonsGuestMarketplaceScreenKt.backIcon)
        Text(title, Modifier.weight(1f), color = NeighborsColors.Ink, fontWeight = FontWeight.SemiBold, fontSize = 18.sp)
        TextButton(onSignIn, content = ComposableSingletonsGuestMarketplaceScreenKt.signInButton)
    }
}

/** Why guests can trust the listed workers. */
@Composable
fun GuestTrustStrip() {
    Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp), Arrangement.SpaceBetween) {
        GuestIconLabel(Icons.Rounded.Verified, "Approved profiles")
        GuestIconLabel(Icons.Rounded.Lock, "Private chat")
        GuestIconLabel(Icons.Rounded.Handshake, "Fair bids")
    }
}

/** The three steps from a search to a finished job. */
@Composable
fun GuestHowItWorks() {
    NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
        SectionTitle("How it works")
        GuestIconHighlight(Icons.Rounded.Search, "Find a service or a worker near you")
        GuestIconHighlight(Icons.Rounded.ChatBubble, "Agree the job and the price in the chat")
        GuestIconHighlight(Icons.Rounded.Verified, "Confirm the work with photo evidence")
    }
}

@Composable
fun GuestIconLabel(icon: ImageVector, label: String, modifier: Modifier = Modifier) {
    Row(modifier, Arrangement.spacedBy(4.dp), Alignment.CenterVertically) {
        Icon(icon, null, tint = NeighborsColors.Teal)
        Text(label, color = NeighborsColors.Ink, fontSize = 12.sp)
    }
}

@Composable
fun GuestIconHighlight(icon: ImageVector, label: String, modifier: Modifier = Modifier) {
    Row(modifier, Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
        ThreeDIconTile(icon, label)
        Text(label, color = NeighborsColors.Ink)
    }
}

// GuestMarketplaceRenderer: the compiled restart lambdas of GuestIconLabel and GuestIconHighlight.
fun guestIconLabel(icon: ImageVector, label: String, modifier: Modifier, changed: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { GuestIconLabel(icon, label, modifier) }

fun guestIconHighlight(icon: ImageVector, label: String, modifier: Modifier, changed: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { GuestIconHighlight(icon, label, modifier) }

/** An information card in the guest list: loading, an error or an empty result. */
@Composable
fun GuestMessageCard(text: String) {
    NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
        Text(text, color = NeighborsColors.Muted)
    }
}

@JvmName("GuestMessageCardCompiled")
fun GuestMessageCard(text: String, composer: Composer?, i: Int) = runOn(composer, i) { GuestMessageCard(text) }

@Composable
fun GuestSectionHeading(title: String, subtitle: String) {
    SectionHeader(title, subtitle, Modifier.padding(horizontal = 18.dp))
}

@JvmName("GuestSectionHeadingCompiled")
fun GuestSectionHeading(title: String, subtitle: String, composer: Composer?, i: Int) = runOn(composer, i) { GuestSectionHeading(title, subtitle) }

// RegionThunk kind 0: a region entry of GuestHeader's menu passes the region's id.
object `GuestMarketplaceScreenKt$GuestHeader$1$2$4` {
    @JvmStatic
    fun selectRegion(callback: V3.d_2, region: BackendRegion): Any? = callback(region.id)
}
