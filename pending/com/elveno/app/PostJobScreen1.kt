/*
 * Wraps a job-posting form in a padded NeighborsCard and hands every value it was built with to
 * PostJobScreen1Content, unchanged. The MutableState fields are shared with whoever built this
 * object, so anything the content writes to them is seen by the caller. The plain values
 * (initialJob, submitting, lists, launchers, onCreate) are fixed at construction, so showing a new
 * value for submitting, for example, takes a new instance. Both pickers must already be registered
 * launchers, because launching happens inside the content.
 */
package com.elveno.app

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard

/**
 * Holds form state and callbacks so that one composable call can pass them all on; the constructor
 * neither checks nor transforms any of them.
 */
internal class PostJobScreen1(
    private val title: MutableState<String>,
    private val description: MutableState<String>,
    private val budget: MutableState<String>,
    private val schedule: MutableState<String>,
    private val jobLocation: MutableState<String>,
    private val jobLatitude: MutableState<Double?>,
    private val jobLongitude: MutableState<Double?>,
    private val initialJob: LocalJob?,
    private val photoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    private val photoUris: MutableState<List<Uri>>,
    private val submitting: Boolean,
    private val error: MutableState<String?>,
    private val proofChecklist: MutableState<Set<String>>,
    private val videoUri: MutableState<Uri?>,
    private val onCreate: (LocalJob) -> Unit,
    private val category: MutableState<String>,
    private val categories: List<String>,
    private val videoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val checklistOptions: List<String>
) {
    @Composable
    operator fun invoke(BackScaffold: ColumnScope) {
        // The 18.dp padding sits outside the card; the content's own spacing is left to
        // PostJobScreen1Content.
        NeighborsCard(modifier = Modifier.padding(18.dp)) {
            // Each argument is the field of the same name, so reordering or renaming fields here
            // has no effect on the form as long as the named arguments still match.
            PostJobScreen1Content(
                title = title,
                description = description,
                budget = budget,
                schedule = schedule,
                jobLocation = jobLocation,
                jobLatitude = jobLatitude,
                jobLongitude = jobLongitude,
                initialJob = initialJob,
                photoPicker = photoPicker,
                photoUris = photoUris,
                submitting = submitting,
                error = error,
                proofChecklist = proofChecklist,
                videoUri = videoUri,
                onCreate = onCreate,
                category = category,
                categories = categories,
                videoPicker = videoPicker,
                checklistOptions = checklistOptions
            )
        }
    }
}
