/*
 * Lets a worker edit the public profile and the service area. WorkerProfileEditorScreen keeps each
 * field in its own remembered state, reset when a different profile arrives, and merges the
 * region's service catalog into the category choices. It then passes the states to section
 * composables that cast them back to concrete types. ProfileSaveSection builds a copy of the base
 * profile from those states and calls onSave with a completion callback that either leaves the
 * editor or shows an error. weeklyAvailability formats the picker's hours, and
 * WorkerCoverageScreen sets up its own drafts for the coverage item.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import N.d0_2
import N.m_2

// The worker's profile editor of MainActivityKt: the screen's states and the sections
// WorkerProfileEditorScreen_content lays out.

/** The week's hours as the profile stores them, e.g. "Mon, Tue 09:00-17:00"; null when no day is picked or the end is not after the start. */
internal fun weeklyAvailability(days: List<String>, start: String, end: String): String? {
    // Accepts only zero-padded 24-hour times from 00:00 to 23:59, so "9:00" and "24:00" both fail.
    val time = Regex("""([01]\d|2[0-3]):[0-5]\d""")
    // Both times have the fixed HH:mm form, so string order is time order. Start 09:00 with end
    // 17:00 passes, while an end equal to or before the start gives null.
    if (days.isEmpty() || !time.matches(start) || !time.matches(end) || end <= start) return null
    // Days come out in weekDays order, not the order they were picked, and any name not in
    // weekDays is dropped.
    return weekDays.filter { it in days }.joinToString(", ") + " $start-$end"
}

/** The rate card's option label. */
internal class WorkerProfileEditorScreen1_3_1_2_1_2(private val option: String) : (m_2, Int) -> Unit {
    /**
     * Only "PER_JOB" reads Per job; every other rate type is labelled Hourly.
     */
    override fun invoke(composer: m_2, changed: Int) {
        runOn(composer, changed) { Text(if (option == "PER_JOB") "Per job" else "Hourly") }
    }
}

/**
 * The star-typed launcher and states are cast back here. These generic casts are unchecked, so a
 * state of another type fails only where its value is used.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ColumnScope.ProfilePhotoHeroEditor(
    baseProfile: LocalWorkerProfile, user: LocalUser, photoPicker: ManagedActivityResultLauncher<*, *>, mediaAccessToken: String,
    selectedPhotoUri: MutableState<*>, active: MutableState<*>,
) = WorkerProfileEditorPhotoCard(
    baseProfile, user, photoPicker as ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>, mediaAccessToken,
    selectedPhotoUri as MutableState<String?>, active as MutableState<Boolean>,
)

@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ColumnScope.HeadlineSection(headline: MutableState<*>, categories: List<String>, selectedCategories: MutableState<*>) {
    val headlineText = headline as MutableState<String>
    OutlinedTextField(headlineText.value, DispatchFunction(headlineText, 24) as (String) -> Unit, Modifier.fillMaxWidth(), label = { Text("Headline") }, singleLine = true)
    Text("Services", color = NeighborsColors.Ink)
    // ServiceCategoryChips gets the categories on offer and the selected list, which
    // ProfileSaveSection later copies into the draft.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { ServiceCategoryChips(categories, selectedCategories as MutableState<List<String>>) }
}

/**
 * Each section here casts its states to d0_2 and invokes a section class in place with this column
 * scope, the current composer and 0.
 */
@Composable
internal fun ColumnScope.RateSection(baseRate: MutableState<String>, rateType: MutableState<String>) =
    WorkerProfileEditorScreen1_3(baseRate as d0_2, rateType as d0_2).invoke(this, currentComposer, 0)

@Composable
internal fun ColumnScope.ServiceAreaSection(serviceArea: MutableState<*>, latitude: MutableState<*>, longitude: MutableState<*>, radiusKm: MutableState<*>) =
    WorkerProfileEditorScreen1_4(serviceArea as d0_2, latitude as d0_2, longitude as d0_2, radiusKm as d0_2).invoke(this, currentComposer, 0)

@Composable
internal fun ColumnScope.AvailabilitySection(showAvailabilityPicker: MutableState<Boolean>, availability: MutableState<String>) =
    WorkerProfileEditorScreen1_5(showAvailabilityPicker as d0_2, availability as d0_2).invoke(this, currentComposer, 0)

@Suppress("UNCHECKED_CAST")
@Composable
internal fun ColumnScope.GallerySection(mediaAccessToken: String, galleryPicker: ManagedActivityResultLauncher<*, *>, selectedGalleryUris: MutableState<*>) =
    WorkerProfileEditorScreen1_8(mediaAccessToken, galleryPicker as c.i_2, selectedGalleryUris as d0_2).invoke(this, currentComposer, 0)

/** Publish or keep as a draft, and save: [onSave] gets the draft, the newly picked photo and the gallery; a saved profile leaves the editor. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ProfileSaveSection(
    saving: MutableState<*>, error: MutableState<*>, headline: MutableState<*>, serviceArea: MutableState<*>, availability: MutableState<String>,
    bio: MutableState<String>, active: MutableState<*>, selectedCategories: MutableState<*>, selectedLanguages: MutableState<List<String>>,
    onSave: Function4<*, *, *, *, *>, baseProfile: LocalWorkerProfile, user: LocalUser, rateType: MutableState<*>, baseRate: MutableState<*>,
    serviceLatitude: MutableState<*>, serviceLongitude: MutableState<*>, serviceRadiusKm: MutableState<*>, toolsText: MutableState<String>,
    yearsText: MutableState<String>, selectedPhotoUri: MutableState<*>, selectedGalleryUris: MutableState<*>, onBack: () -> Unit,
) {
    // The saving and active flags are read and written as Booleans throughout the save.
    val isSaving = saving as MutableState<Boolean>
    val isActive = active as MutableState<Boolean>
    SectionTitle("Publish")
    // The row holds the toggle, so the label turns the switch too.
    Row(Modifier.toggleable(isActive.value, role = Role.Switch) { isActive.value = it }, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        Switch(isActive.value, null)
        Text(if (isActive.value) "Go live" else "Save as draft")
    }
    (error.value as String?)?.let { Text(it, color = NeighborsColors.Coral) }
    // Disabling the button while saving stops a second submission before onSave has called back.
    RoseButton(if (isSaving.value) "Saving..." else "Save worker profile", Modifier.fillMaxWidth(), enabled = !isSaving.value) {
        isSaving.value = true
        (error as MutableState<String?>).value = null
        // The draft starts from baseProfile, so fields not edited here are kept. Text is trimmed,
        // and tools are split on commas with blanks dropped, e.g. " drill, , ladder" gives [drill,
        // ladder]. Years that do not parse as an integer become 0, and the Float radius is widened
        // to Double.
        val draft = baseProfile.copy(
            displayName = user.name, headline = (headline.value as String).trim(), categories = selectedCategories.value as List<String>,
            rateType = rateType.value as String, baseRate = baseRate.value as String, serviceArea = (serviceArea.value as String).trim(),
            latitude = serviceLatitude.value as Double?, longitude = serviceLongitude.value as Double?, serviceRadiusKm = (serviceRadiusKm.value as Float).toDouble(),
            availability = availability.value, bio = bio.value.trim(), languages = selectedLanguages.value,
            tools = toolsText.value.split(",").map { it.trim() }.filter { it.isNotEmpty() }, yearsExperience = yearsText.value.toIntOrNull() ?: 0, active = isActive.value,
        )
        (onSave as (LocalWorkerProfile, String?, List<String>, (Boolean) -> Unit) -> Unit)(draft, selectedPhotoUri.value as String?, selectedGalleryUris.value as List<String>) { saved ->
            isSaving.value = false
            // The saving flag is reset either way. A failure keeps every edit in place and shows a
            // fixed message, so the worker can press save again.
            if (saved) onBack() else error.value = "Worker profile save failed"
        }
    }
}

/** The worker edits the public profile; [onSave] gets the draft, the newly picked photo and the gallery, and says when it is done. */
@Composable
internal fun WorkerProfileEditorScreen(
    profile: LocalWorkerProfile,
    user: LocalUser,
    backend: NeighborsBackend,
    mediaAccessToken: String?,
    onSave: (LocalWorkerProfile, String?, List<String>, (Boolean) -> Unit) -> Unit,
    onBack: () -> Unit,
) {
    // Every draft keyed on profile starts over from a new profile; the picker flag, saving and
    // error are not keyed and survive a profile change.
    val selectedPhotoUri = remember(profile) { mutableStateOf<String?>(null) }
    val headline = remember(profile) { mutableStateOf(profile.headline) }
    val selectedCategories = remember(profile) { mutableStateOf(profile.categories) }
    val baseRate = remember(profile) { mutableStateOf(profile.baseRate) }
    val rateType = remember(profile) { mutableStateOf(profile.rateType) }
    val serviceArea = remember(profile) { mutableStateOf(profile.serviceArea) }
    val serviceLatitude = remember(profile) { mutableStateOf(profile.latitude) }
    val serviceLongitude = remember(profile) { mutableStateOf(profile.longitude) }
    val serviceRadiusKm = remember(profile) { mutableStateOf(profile.serviceRadiusKm.toFloat()) }
    val availability = remember(profile) { mutableStateOf(profile.availability) }
    val showAvailabilityPicker = remember { mutableStateOf(false) }
    val selectedGalleryUris = remember(profile) { mutableStateOf(profile.galleryUris) }
    val bio = remember(profile) { mutableStateOf(profile.bio) }
    val selectedLanguages = remember(profile) { mutableStateOf(profile.languages) }
    val toolsText = remember(profile) { mutableStateOf(profile.tools.joinToString(", ")) }
    val yearsText = remember(profile) { mutableStateOf(profile.yearsExperience.toString()) }
    val active = remember(profile) { mutableStateOf(profile.active) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // The region's service codes, after the ones the profile already has.
    val catalog = remember { mutableStateOf(emptyList<String>()) }
    // Keyed on the region, so the catalog is fetched again when the region changes. A failed fetch
    // is ignored and leaves the earlier list.
    LaunchedEffect(user.regionId) {
        // Service codes from all catalog categories are flattened into one list.
        runCatching { backend.serviceCatalog(user.regionId, null) }.onSuccess { found -> catalog.value = found.categories.flatMap { it.services }.map { it.code } }
    }
    // A cancelled pick returns null and leaves the chosen photo alone; a picked Uri is kept as its
    // string.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let { selectedPhotoUri.value = it.toString() } }
    // Each pick allows up to 8 items, and after they are appended to the current gallery only the
    // first 8 are kept. With 6 photos and 4 new picks, only the first 2 new ones stay.
    val galleryPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(8)) { uris ->
        selectedGalleryUris.value = (selectedGalleryUris.value + uris.map { it.toString() }).take(8)
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), Arrangement.spacedBy(14.dp)) {
        // A null access token is passed as an empty string. The categories on offer are the
        // profile's own followed by new catalog codes, with duplicates removed.
        WorkerProfileEditorScreen_content(
            showAvailabilityPicker, availability, profile, user, photoPicker, mediaAccessToken.orEmpty(), selectedPhotoUri, active, headline,
            (profile.categories + catalog.value).distinct(), selectedCategories, baseRate, rateType, serviceArea, serviceLatitude, serviceLongitude,
            serviceRadiusKm, galleryPicker, selectedGalleryUris, bio, selectedLanguages, yearsText, toolsText, saving, error, onSave, onBack,
        )
    }
}

/** The worker's service area: coverage center, radius and language, saved to the worker profile and the device's setup. */
@Composable
internal fun WorkerCoverageScreen(
    user: LocalUser,
    workerProfile: LocalWorkerProfile?,
    onGpsLocationSelected: (String, Double?, Double?) -> Unit,
    onSaveWorkerCoverage: (LocalWorkerProfile, String?, List<String>, (Boolean) -> Unit) -> Unit,
    onSaveUserSetup: (String, String) -> Unit,
) {
    // The area draft falls back to the user's setup location when there is no profile or its area
    // is blank.
    val locationDraft = remember(workerProfile) { mutableStateOf(workerProfile?.serviceArea?.ifBlank { null } ?: user.setupLocation) }
    val latitude = remember(workerProfile) { mutableStateOf(workerProfile?.latitude) }
    val longitude = remember(workerProfile) { mutableStateOf(workerProfile?.longitude) }
    // A blank language starts as English, and this draft is not keyed on the profile.
    val selectedLanguage = remember { mutableStateOf(user.language.ifBlank { "English" }) }
    // Without a profile the radius starts at 25 km.
    val radius = remember(workerProfile) { mutableStateOf((workerProfile?.serviceRadiusKm ?: 25.0).toFloat()) }
    val saving = remember { mutableStateOf(false) }
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { SectionHeader("Service area", "Where you take jobs", Modifier.padding(horizontal = 18.dp)) }
        item {
            // LocationCoverageItem returns content that is then run in this item's scope.
            LocationCoverageItem(user, locationDraft, latitude, longitude, onGpsLocationSelected, selectedLanguage, radius, saving, workerProfile, onSaveWorkerCoverage, onSaveUserSetup)(this)
        }
    }
}
