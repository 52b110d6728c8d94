/*
 * Renders a form for posting a new job or editing an existing one inside a parent Column. Every
 * field lives in caller-owned MutableState, and the form reads and writes those states directly.
 * It launches the photo and video pickers but never stores what they return, so new photos and the
 * video reach the form only through the state objects. When initialJob is null, the form adds
 * media, checklist and confidence panels; otherwise a moderation notice takes their place.
 * Submitting checks the required fields here, then merges the checklist and a video note into the
 * description before calling onCreateJob.
 */
package com.elveno.app

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.MetadataRow
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ColumnScope.PostJobScreenContent(
  initialJob: LocalJob? = null,
  isSubmitting: Boolean = false,
  categories: List<String>,
  checklistOptions: List<String>,
  titleState: MutableState<String>,
  descriptionState: MutableState<String>,
  categoryState: MutableState<String>,
  budgetState: MutableState<String>,
  scheduleState: MutableState<String>,
  jobLocationState: MutableState<String>,
  jobLatitudeState: MutableState<Double?>,
  jobLongitudeState: MutableState<Double?>,
  photoUrisState: MutableState<List<String>>,
  proofChecklistState: MutableState<List<String>>,
  errorState: MutableState<String?>,
  videoUriState: MutableState<String?>,
  photoPicker: ActivityResultLauncher<PickVisualMediaRequest>,
  videoPicker: ActivityResultLauncher<PickVisualMediaRequest>,
  onCreateJob: (
    String,
    String,
    String,
    String,
    String,
    String,
    Double?,
    Double?,
    List<String>,
    String?,
  ) -> Unit,
) {
  // Only the presence of initialJob matters here; none of its fields are read, so any pre-filled
  // values must already be in the states.
  val editingExisting = initialJob != null
  var title by titleState
  var description by descriptionState
  var category by categoryState
  var budget by budgetState
  var schedule by scheduleState
  var jobLocation by jobLocationState
  var jobLatitude by jobLatitudeState
  var jobLongitude by jobLongitudeState
  var photoUris by photoUrisState
  var proofChecklist by proofChecklistState
  var submitError by errorState
  // This is a read-only delegate: nothing in this form assigns the video, it only shows it and
  // passes it on.
  val videoUri by videoUriState

  // isBlank rejects whitespace-only input, so "   " as a title counts as missing; budget, schedule
  // and category may be empty and still submit.
  fun submitJob() {
    if (title.isBlank() || description.isBlank() || jobLocation.isBlank()) {
      submitError = "Title, description, and job location are required."
      return
    }

    // For example, description " Leaky tap " with checklist [Drip, Stain] and a video gives "Leaky
    // tap\n\nProof checklist: Drip, Stain\nShort video: attached locally for quote context."; with
    // an empty checklist the video note follows after a single newline.
    val submissionDescription =
      buildString {
        append(description.trim())
        if (proofChecklist.isNotEmpty()) {
          append("\n\nProof checklist: ")
          append(proofChecklist.joinToString(", "))
        }
        if (videoUri != null) {
          append("\nShort video: attached locally for quote context.")
        }
      }

    // The arguments are positional and mostly Strings, so reordering them here or in the callback
    // would swap fields without a type error; category is passed untrimmed.
    onCreateJob(
      title.trim(),
      category,
      submissionDescription,
      budget.trim(),
      schedule.trim(),
      jobLocation.trim(),
      jobLatitude,
      jobLongitude,
      photoUris,
      videoUri,
    )
  }

  // take(120) silently cuts pasted text at 120 characters rather than rejecting it.
  TextField(
    value = title,
    onValueChange = { title = it.take(120) },
    modifier = Modifier.fillMaxWidth(),
    label = { Text("Job title") },
  )

  TextField(
    value = description,
    onValueChange = { description = it.take(1_000) },
    modifier = Modifier.fillMaxWidth(),
    label = { Text("Describe the problem and what help you need") },
    minLines = 3,
  )

  Text("Category", fontWeight = FontWeight.SemiBold)
  // This is single-select: tapping the chosen chip leaves it chosen, and if category matches no
  // option, no chip is highlighted.
  FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    categories.forEach { option ->
      FilterChip(
        selected = option == category,
        onClick = { category = option },
        label = { Text(option) },
      )
    }
  }

  TextField(
    value = budget,
    onValueChange = { budget = it.take(40) },
    modifier = Modifier.fillMaxWidth(),
    label = { Text("Estimated price") },
  )

  TextField(
    value = schedule,
    onValueChange = { schedule = it.take(80) },
    modifier = Modifier.fillMaxWidth(),
    label = { Text("Preferred dates or times") },
  )

  // A resolved label gets the same 160-character limit, and both coordinates are replaced
  // together, so typing and GPS each leave latitude and longitude as a pair.
  GpsLocationField(
    value = jobLocation,
    onValueChange = {
      // A hand-typed location no longer matches any GPS fix.
      jobLocation = it.take(160)
      jobLatitude = null
      jobLongitude = null
    },
    onLocationResolved = { resolvedLabel, resolvedLatitude, resolvedLongitude ->
      jobLocation = resolvedLabel.take(160)
      jobLatitude = resolvedLatitude
      jobLongitude = resolvedLongitude
    },
    label = "Job location or access area",
    supportingText = "Use GPS for precise matching or describe the area workers should quote against.",
  )

  // In edit mode these controls are hidden, but their current state values are still sent on
  // submit.
  if (!editingExisting) {
    // Photos are removed by index, so if the same URI appears twice, only the tapped copy is
    // dropped.
    PhotoPickerPanel(
      title = "Problem photos",
      photos = photoUris,
      onAddPhoto = {
        photoPicker.launch(
          PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
        )
      },
      onRemovePhoto = { removedIndex ->
        photoUris = photoUris.filterIndexed { index, _ -> index != removedIndex }
      },
    )

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
      MetadataRow("Short video", if (videoUri == null) "Optional" else "Attached")
      TextButton(
        onClick = {
          videoPicker.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly),
          )
        },
        modifier = Modifier.fillMaxWidth(),
      ) {
        Text(if (videoUri == null) "Add short video" else "Replace selected video")
      }
    }

    Text("Problem checklist", fontWeight = FontWeight.SemiBold)
    FlowRow(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      // Chips keep the order in which options were selected, so selecting Stain then Drip yields
      // "Stain, Drip" in the description.
      checklistOptions.forEach { option ->
        val selected = option in proofChecklist
        FilterChip(
          selected = selected,
          onClick = {
            proofChecklist = if (selected) proofChecklist - option else proofChecklist + option
          },
          label = { Text(option) },
        )
      }
    }

    // The confidence is recomputed from the live draft values on each recomposition, so it follows
    // every keystroke and toggle.
    JobConfidencePanel(
      draftJobConfidence(
        description,
        photoUris.size,
        videoUri != null,
        proofChecklist.size,
        budget,
        schedule,
      ),
    )
  } else {
    Text(
      "Saving changes returns this job to moderation and clears quotes based on the old details.",
      color = NeighborsColors.muted,
      fontSize = 12.sp,
    )
  }

  submitError?.let { error ->
    Text(error, color = MaterialTheme.colorScheme.error)
  }

  // Disabling the button while isSubmitting is true blocks repeat taps; the label picks one of
  // four texts from the submitting and editing flags.
  RoseButton(
    text = if (isSubmitting) if (editingExisting) "Saving..." else "Publishing..." else if (editingExisting) "Save changes" else "Publish job",
    modifier = Modifier.fillMaxWidth(),
    enabled = !isSubmitting,
    onClick = { submitJob() },
  )
}
