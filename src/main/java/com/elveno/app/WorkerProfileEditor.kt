@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.material.icons.rounded.Place
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import com.elveno.core.designsystem.StatusPill

// The worker's profile editor of MainActivityKt: photo, services, price, area, hours, gallery, trust, publish.

/** What the profile shows the marketplace: a draft, awaiting approval, or live. */
internal fun workerListingState(profile: LocalWorkerProfile): String = when {
    !profile.active -> "Draft"
    profile.verificationStatus == "APPROVED" -> "Live in marketplace"
    else -> "Approval pending"
}

/** The week's hours as the profile stores them, e.g. "Mon, Tue 09:00-17:00"; null when no day is picked or the end is not after the start. */
internal fun weeklyAvailability(days: List<String>, start: String, end: String): String? {
    val time = Regex("""([01]\d|2[0-3]):[0-5]\d""")
    if (days.isEmpty() || !time.matches(start) || !time.matches(end) || end <= start) return null
    return weekDays.filter { it in days }.joinToString(", ") + " $start-$end"
}

@Composable
internal fun ColumnScope.RateSection(baseRate: MutableState<String>, rateType: MutableState<String>) {
    WorkerEditorHeading(Icons.Rounded.Payments, "Price", "Your starting rate")
    OutlinedTextField(baseRate.value, { baseRate.value = it.take(30) }, Modifier.fillMaxWidth(), label = { Text("Base rate") }, singleLine = true)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf("FIXED", "HOURLY").forEach { option -> FilterChip(rateType.value == option, { rateType.value = option }, { Text(if (option == "FIXED") "Per job" else "Hourly") }) }
    }
}

@Composable
internal fun ColumnScope.ServiceAreaSection(serviceArea: MutableState<String>, serviceRadiusKm: MutableState<Double>) {
    WorkerEditorHeading(Icons.Rounded.Place, "Area", "${serviceRadiusKm.value.toInt()} km coverage")
    OutlinedTextField(serviceArea.value, { serviceArea.value = it.take(160) }, Modifier.fillMaxWidth(), label = { Text("Service area") }, singleLine = true)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(5.0, 10.0, 25.0, 50.0).forEach { radius -> FilterChip(serviceRadiusKm.value == radius, { serviceRadiusKm.value = radius }, { Text("${radius.toInt()}km") }) }
    }
}

@Composable
internal fun GallerySection(mediaAccessToken: String?, onAddPhotos: () -> Unit, selectedGalleryUris: MutableState<List<String>>) {
    PhotoPickerPanel("${selectedGalleryUris.value.size}/8 photos", selectedGalleryUris.value, mediaAccessToken, onAddPhotos) { index ->
        selectedGalleryUris.value = selectedGalleryUris.value.filterIndexed { i, _ -> i != index }
    }
}

@Composable
internal fun ProfileSaveSection(profile: LocalWorkerProfile, active: MutableState<Boolean>, saving: Boolean, onSave: () -> Unit) {
    SectionTitle("Publish")
    StatusPill(workerListingState(profile), color = if (profile.verificationStatus == "APPROVED") NeighborsColors.Mint else NeighborsColors.GoldSoft)
    // The row holds the toggle, so the label turns the switch too.
    Row(Modifier.toggleable(active.value, role = Role.Switch) { active.value = it }, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        Switch(active.value, null)
        Text(if (active.value) "Go live" else "Save as draft")
    }
    RoseButton(if (saving) "Saving..." else "Save worker profile", Modifier.fillMaxWidth(), enabled = !saving, onClick = onSave)
}

/** The worker edits the public profile; [onSave] gets the draft, the newly picked photo and the gallery, and says when it is done. */
@Composable
internal fun WorkerProfileEditorScreen(
    profile: LocalWorkerProfile,
    mediaAccessToken: String?,
    onSave: (LocalWorkerProfile, String?, List<String>, (Boolean) -> Unit) -> Unit,
) {
    val selectedPhotoUri = remember(profile) { mutableStateOf<String?>(null) }
    val headline = remember(profile) { mutableStateOf(profile.headline) }
    val categories = remember(profile) { mutableStateOf(profile.categories.joinToString(", ")) }
    val baseRate = remember(profile) { mutableStateOf(profile.baseRate) }
    val rateType = remember(profile) { mutableStateOf(profile.rateType.ifBlank { "FIXED" }) }
    val serviceArea = remember(profile) { mutableStateOf(profile.serviceArea) }
    val serviceRadiusKm = remember(profile) { mutableStateOf(profile.serviceRadiusKm) }
    val availability = remember(profile) { mutableStateOf(profile.availability) }
    val showAvailabilityPicker = remember { mutableStateOf(false) }
    val selectedGalleryUris = remember(profile) { mutableStateOf(profile.galleryUris) }
    val bio = remember(profile) { mutableStateOf(profile.bio) }
    val languages = remember(profile) { mutableStateOf(profile.languages.joinToString(", ")) }
    val toolsText = remember(profile) { mutableStateOf(profile.tools.joinToString(", ")) }
    val yearsText = remember(profile) { mutableStateOf(profile.yearsExperience.toString()) }
    val active = remember(profile) { mutableStateOf(profile.active) }
    val saving = remember { mutableStateOf(false) }
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let { selectedPhotoUri.value = it.toString() } }
    val galleryPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(8)) { uris ->
        selectedGalleryUris.value = (selectedGalleryUris.value + uris.map { it.toString() }).take(8)
    }
    fun list(text: String) = text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), Arrangement.spacedBy(14.dp)) {
        PhysicalCard(Modifier.padding(horizontal = 18.dp), NeighborsColors.RoseSoft) {
            Avatar(selectedPhotoUri.value ?: profile.photoUri, 72, mediaAccessToken = mediaAccessToken, contentDescription = profile.displayName)
            NeighborsTextButton("Change photo", { photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) })
            OutlinedTextField(headline.value, { headline.value = it.take(120) }, Modifier.fillMaxWidth(), label = { Text("Headline") }, singleLine = true)
            OutlinedTextField(categories.value, { categories.value = it.take(300) }, Modifier.fillMaxWidth(), label = { Text("Services") }, singleLine = true)
        }
        PhysicalCard(Modifier.padding(horizontal = 18.dp)) { RateSection(baseRate, rateType) }
        PhysicalCard(Modifier.padding(horizontal = 18.dp)) { ServiceAreaSection(serviceArea, serviceRadiusKm) }
        PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
            WorkerEditorHeading(Icons.Rounded.Schedule, "Hours", "Availability")
            Text(availability.value.ifBlank { "No hours set" }, color = NeighborsColors.Ink)
            NeighborsTextButton("Set hours", { showAvailabilityPicker.value = true })
        }
        WeeklyAvailabilityPickerDialog(showAvailabilityPicker.value, availability.value, { showAvailabilityPicker.value = false }) {
            availability.value = it
            showAvailabilityPicker.value = false
        }
        PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
            GallerySection(mediaAccessToken, { galleryPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }, selectedGalleryUris)
        }
        PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
            OutlinedTextField(bio.value, { bio.value = it.take(1600) }, Modifier.fillMaxWidth(), label = { Text("Bio") }, minLines = 3)
            OutlinedTextField(languages.value, { languages.value = it.take(200) }, Modifier.fillMaxWidth(), label = { Text("Languages") }, singleLine = true)
            OutlinedTextField(yearsText.value, { yearsText.value = it.filter(Char::isDigit).take(2) }, Modifier.fillMaxWidth(), label = { Text("Years") }, singleLine = true)
            OutlinedTextField(toolsText.value, { toolsText.value = it.take(300) }, Modifier.fillMaxWidth(), label = { Text("Tools") })
        }
        PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
            ProfileSaveSection(profile, active, saving.value) {
                saving.value = true
                val draft = profile.copy(
                    headline = headline.value.trim(), categories = list(categories.value), rateType = rateType.value, baseRate = baseRate.value,
                    serviceArea = serviceArea.value.trim(), serviceRadiusKm = serviceRadiusKm.value, availability = availability.value, bio = bio.value.trim(),
                    languages = list(languages.value), tools = list(toolsText.value), yearsExperience = yearsText.value.toIntOrNull() ?: 0, active = active.value,
                )
                onSave(draft, selectedPhotoUri.value, selectedGalleryUris.value) { saving.value = false }
            }
        }
    }
}
