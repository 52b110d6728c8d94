/*
 * Lays out the worker profile editor as a stack of cards in a column: photo, headline and
 * categories, rate, service area, availability, gallery, experience, and save. Every editable
 * value arrives as a caller-owned state holder, and each section reads and writes those same
 * instances. The save section receives nearly all of them, together with onSave and onBack. A
 * shared boolean flag links the availability card to the weekly picker dialog, whose callbacks
 * clear it. The experience section caps input lengths and shows the profile's trust badges.
 */
package com.elveno.app

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill
import v4.trustHeadingIcon

/**
 * Most states are star-projected, so they are forwarded untyped; only the rate pair is cast here,
 * because RateSection takes typed string states.
 */
@Composable
internal fun ColumnScope.WorkerProfileEditorScreen_content(
    showAvailabilityPicker: MutableState<Boolean>,
    availability: MutableState<String>,
    baseProfile: LocalWorkerProfile,
    user: LocalUser,
    photoPicker: ManagedActivityResultLauncher<*, *>,
    mediaAccessToken: String,
    selectedPhotoUri: MutableState<*>,
    active: MutableState<*>,
    headline: MutableState<*>,
    categories: List<String>,
    selectedCategories: MutableState<*>,
    baseRate: MutableState<*>,
    rateType: MutableState<*>,
    serviceArea: MutableState<*>,
    serviceLatitude: MutableState<*>,
    serviceLongitude: MutableState<*>,
    serviceRadiusKm: MutableState<*>,
    galleryPicker: ManagedActivityResultLauncher<*, *>,
    selectedGalleryUris: MutableState<*>,
    bio: MutableState<String>,
    selectedLanguages: MutableState<List<String>>,
    yearsText: MutableState<String>,
    toolsText: MutableState<String>,
    saving: MutableState<*>,
    error: MutableState<*>,
    onSave: Function4<*, *, *, *, *>,
    onBack: () -> Unit,
) {
    PhysicalCard(Modifier.padding(horizontal = 18.dp), NeighborsColors.RoseSoft) {
        ProfilePhotoHeroEditor(baseProfile, user, photoPicker, mediaAccessToken, selectedPhotoUri, active)
    }
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        HeadlineSection(headline, categories, selectedCategories)
    }
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        // The unchecked cast holds only if the caller passes string states for baseRate and
        // rateType; a different type would fail where the value is read, not here.
        @Suppress("UNCHECKED_CAST") RateSection(baseRate as MutableState<String>, rateType as MutableState<String>)
    }
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        ServiceAreaSection(serviceArea, serviceLatitude, serviceLongitude, serviceRadiusKm)
    }
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        AvailabilitySection(showAvailabilityPicker, availability)
    }
    // Composed outside any card, with the current flag and availability passed as plain values;
    // the dismiss callback only clears the flag, leaving availability unchanged.
    WeeklyAvailabilityPickerDialog(
        showAvailabilityPicker.value,
        availability.value,
        { showAvailabilityPicker.value = false },
        {
            // The picked value is stored before the flag is cleared, so once the dialog closes the
            // new schedule is already in the state the save section reads.
            availability.value = it
            showAvailabilityPicker.value = false
        },
    )
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        GallerySection(mediaAccessToken, galleryPicker, selectedGalleryUris)
    }
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        WorkerProfileEditorScreen_experienceSection(bio, selectedLanguages, yearsText, toolsText, baseProfile)
    }
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        // Arguments are positional and must line up with ProfileSaveSection's parameters; because
        // it shares the state instances edited above, it sees their latest values.
        ProfileSaveSection(
            saving,
            error,
            headline,
            serviceArea,
            availability,
            bio,
            active,
            selectedCategories,
            selectedLanguages,
            onSave,
            baseProfile,
            user,
            rateType,
            baseRate,
            serviceLatitude,
            serviceLongitude,
            serviceRadiusKm,
            toolsText,
            yearsText,
            selectedPhotoUri,
            selectedGalleryUris,
            onBack,
        )
    }
    // Leaves room below the last card so it does not sit flush against the end of the column.
    Spacer(Modifier.height(16.dp))
}

/**
 * Edits bio, languages, years and tools in place through the given states; baseProfile is only
 * read here, for its trust summary.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ColumnScope.WorkerProfileEditorScreen_experienceSection(
    bio: MutableState<String>,
    selectedLanguages: MutableState<List<String>>,
    yearsText: MutableState<String>,
    toolsText: MutableState<String>,
    baseProfile: LocalWorkerProfile,
) {
    WorkerEditorHeading(trustHeadingIcon(), "Trust", "Experience")
    OutlinedTextField(
        value = bio.value,
        onValueChange = { bio.value = it.take(1600) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.bio)) },
        maxLines = 5,
        minLines = 3,
    )
    // The selector's result replaces the whole language list rather than adding to it.
    LanguageDropdownSelector(selectedLanguages.value, { selectedLanguages.value = it })
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        OutlinedTextField(
            value = yearsText.value,
            onValueChange = { yearsText.value = it.filter(Char::isDigit).take(2) },
            modifier = Modifier.weight(0.34f),
            singleLine = true,
            label = { Text(stringResource(R.string.years_abbr)) },
        )
        OutlinedTextField(
            value = toolsText.value,
            onValueChange = { toolsText.value = it.take(300) },
            modifier = Modifier.weight(0.66f),
            label = { Text(stringResource(R.string.tools)) },
            maxLines = 2,
        )
    }
    // Shows at most the first four trust badges of the profile.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // A summary with fewer than four entries shows all of them; an empty one leaves the row
        // blank.
        baseProfile.trustSummary.take(4).forEach {
            StatusPill(it, color = NeighborsColors.Mint)
        }
    }
}
