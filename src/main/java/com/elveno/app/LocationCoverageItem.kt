/*
 * Renders a lazy-list card where a user sets a location label, GPS coordinates and a language and,
 * for workers, a coverage radius, then saves them. All state lives in MutableState holders
 * supplied by the caller, so edits made here are visible to the caller and survive recomposition.
 * Both typed edits and GPS resolution write the draft, capped at 160 characters, and report it
 * through onGpsLocationSelected. A worker's save goes through onSaveWorkerCoverage first and
 * reaches onSaveUserSetup only after it succeeds; other roles call onSaveUserSetup directly.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.RoseButton
import kotlin.math.roundToInt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LocationOn

internal class LocationCoverageItem(
  private val user: LocalUser,
  private val locationDraft: MutableState<String>,
  private val latitude: MutableState<Double?>,
  private val longitude: MutableState<Double?>,
  private val onGpsLocationSelected: (String, Double?, Double?) -> Unit,
  private val selectedLanguage: MutableState<String>,
  private val radius: MutableState<Float>,
  private val saving: MutableState<Boolean>,
  private val workerProfile: LocalWorkerProfile?,
  private val onSaveWorkerCoverage: (LocalWorkerProfile, String?, List<String>, (Boolean) -> Unit) -> Unit,
  private val onSaveUserSetup: (String, String) -> Unit,
) {
  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  operator fun invoke(` $this$item`: LazyItemScope) {
    PhysicalCard(modifier = Modifier.padding(horizontal = 18.dp), content = {
      GpsLocationField(
        value = locationDraft.value,
        onValueChange = { text ->
          // Typing a label by hand discards the previous GPS coordinates.
          locationDraft.value = text.take(160)
          latitude.value = null
          longitude.value = null
          onGpsLocationSelected(locationDraft.value, null, null)
        },
        label = if (user.role == UserRole.Worker) "Service-area center" else "Default service location",
        supportingText = if (user.role == UserRole.Worker) "Customers see the service area, not a private address." else "Used to show nearby workers.",
        onLocationResolved = { label, nextLatitude, nextLongitude ->
          locationDraft.value = label.take(160)
          latitude.value = nextLatitude
          longitude.value = nextLongitude
          onGpsLocationSelected(locationDraft.value, nextLatitude, nextLongitude)
        },
      )
      LanguageDropdownSelector(
        selectedLanguages = listOf(selectedLanguage.value),
        onSelectedLanguagesChange = { languages -> selectedLanguage.value = languages.firstOrNull() ?: "English" },
        allowMultiple = false,
      )
      if (user.role == UserRole.Worker) {
        // The heading rounds the radius to whole kilometres, so a radius of 42.6 shows as "43 km
        // coverage".
        WorkerEditorHeading(
          Icons.Rounded.LocationOn,
          title = "Radius",
          value = "${radius.value.roundToInt()} km coverage",
        )
        // With 18 steps across 5 to 100, the slider has 20 stops spaced (100 - 5) / 19 = 5 km
        // apart: 5, 10, 15 … 100.
        Slider(
          value = radius.value,
          onValueChange = { nextRadius: Float -> radius.value = nextRadius },
          modifier = Modifier.fillMaxWidth(),
          valueRange = 5f..100f,
          steps = 18,
        )
        FlowRow(
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          // The chips receive the same radius state object that the slider and heading read.
          LocationRadiusChips(radius).invoke(this)
        }
      }
      RoseButton(
        text = if (saving.value) "Saving..." else if (user.role == UserRole.Worker) "Save coverage" else "Save location",
        modifier = Modifier.fillMaxWidth(),
        onClick = {
          if (!saving.value && locationDraft.value.isNotBlank()) {
            // This branch runs only when no save is in flight and the label is not blank. Workers
            // save coverage, while other roles save setup directly and never touch the saving
            // flag.
            if (user.role == UserRole.Worker) {
              // With no stored profile, a default is built from the user, and "local-worker" is
              // used as the id when backendId is null.
              val profile = workerProfile ?: LocalWorkerProfile(user.backendId ?: "local-worker", user.name, user.regionId, "", emptyList(), "PER_JOB", "AED 150", locationDraft.value, null, null, 0.0, "Weekdays 09:00-17:00", "")
              // The flag is set before the call, so repeat taps are rejected and the button reads
              // "Saving..." until the callback clears it.
              saving.value = true
              // Coverage fields overwrite a copy of the profile. For example, the selected
              // language "Arabic" with profile languages ["English", "Arabic"] gives ["Arabic",
              // "English"].
              onSaveWorkerCoverage(
                profile.copy(
                  serviceArea = locationDraft.value.trim(),
                  latitude = latitude.value,
                  longitude = longitude.value,
                  serviceRadiusKm = radius.value.toDouble(),
                  // The selected language goes first, followed by the profile's others, at most 8.
                  languages = (listOf(selectedLanguage.value) + profile.languages).distinct().take(8),
                ),
                null,
                profile.galleryUris,
              ) { saved ->
                saving.value = false
                // Setup is saved only after coverage succeeds. On failure, only the saving flag is
                // reset.
                if (saved) onSaveUserSetup(locationDraft.value.trim(), selectedLanguage.value)
              }
            } else onSaveUserSetup(locationDraft.value.trim(), selectedLanguage.value)
          }
        },
      )
    },)
  }
}
