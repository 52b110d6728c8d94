/*
 * Gathers a worker's actions and cards for a job in progress. Bid reloads go through the backend
 * only once a local job id resolves to a job with a remote id. Check-in and location sharing both
 * run withCurrentLocation. It either asks for location permission and keeps the pending action in
 * state, or reads a cached fix, geocodes it off the main thread and hands latitude, longitude and
 * place name to a callback. Evidence retry clears the failed draft and resubmits its photo, while
 * the retry card shows progress or that failed draft.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CameraAlt
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The pieces of a worker's job in progress: bids reloaded, arrival and location, evidence, scope changes.

internal typealias FailedEvidenceDraft = EvidenceUploadDraft

/** Reloads the bids of the job [jobId] in [scope]. */
internal fun loadBidsForJob(
    jobs: List<LocalJob>,
    scope: CoroutineScope,
    backend: NeighborsBackend,
    bids: MutableList<LocalBid>,
    user: MutableState<LocalUser>,
    snackbarMessage: MutableState<String?>,
    jobId: Int,
) {
    // A job missing from the list, or one without a remote id yet, ends the call silently and
    // launches nothing.
    val job = jobs.firstOrNull { it.id == jobId } ?: return
    val remoteJobId = job.remoteId ?: return
    // The suspending overload gets the remote id for the backend call and the local jobId, along
    // with the states it updates.
    scope.launch { loadBidsForJob(backend, remoteJobId, bids, jobId, user, job, snackbarMessage) }
}

/** Checks in at the job's address: the device's fix and the place's name. */
internal fun checkInArrival(
    context: Context,
    locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    pendingLocationAction: MutableState<String?>,
    locationError: MutableState<String?>,
    scope: CoroutineScope,
    resolvingLocationName: MutableState<Boolean>,
    onArrivalCheckIn: (Double, Double, String?) -> Unit,
    onSend: (ChatOutgoingMessage) -> Unit,
) = withCurrentLocation(context, locationPermissionLauncher, pendingLocationAction, "CHECK_IN", locationError, scope, resolvingLocationName, onArrivalCheckIn)

/** Sends the device's place into the chat. */
internal fun shareCurrentLocation(
    context: Context,
    locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    pendingLocationAction: MutableState<String?>,
    locationError: MutableState<String?>,
    scope: CoroutineScope,
    resolvingLocationName: MutableState<Boolean>,
    onArrivalCheckIn: (Double, Double, String?) -> Unit,
    onSend: (ChatOutgoingMessage) -> Unit,
) = withCurrentLocation(context, locationPermissionLauncher, pendingLocationAction, "SHARE", locationError, scope, resolvingLocationName) { latitude, longitude, label ->
    onSend(ChatOutgoingMessage("📍 ${label ?: "$latitude, $longitude"}", null, latitude, longitude, label))
}

/** Asks for the location permission first (remembering [action]), else reads the last fix and names its place. */
private fun withCurrentLocation(
    context: Context,
    locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    pendingLocationAction: MutableState<String?>,
    action: String,
    locationError: MutableState<String?>,
    scope: CoroutineScope,
    resolvingLocationName: MutableState<Boolean>,
    onLocation: (Double, Double, String?) -> Unit,
) {
    // Fine access alone is enough; coarse access alone also passes, but then only the network
    // provider is read below.
    val fineGranted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    if (!fineGranted && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        // The action name, "CHECK_IN" or "SHARE" from the callers here, stays in
        // pendingLocationAction while the system dialog is open, and this call ends without a
        // location.
        pendingLocationAction.value = action
        locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        return
    }
    val manager = context.getSystemService(LocationManager::class.java)!!
    // With fine access the GPS fix is tried first, and the network fix is used only if that is
    // null; with coarse access only the network fix is read. Both are cached last-known fixes, so
    // no new reading is requested.
    val fix = (if (fineGranted) manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null) ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    // When neither provider has a cached fix, the call ends with a message and leaves
    // pendingLocationAction as it was.
    if (fix == null) {
        locationError.value = "Location unavailable. Turn on GPS and try again."
        return
    }
    // A found fix clears the earlier error and the pending action before the slow lookup starts.
    locationError.value = null
    pendingLocationAction.value = null
    // resolvingLocationName is true only while the geocoder runs, and it is set false before
    // onLocation is called.
    resolvingLocationName.value = true
    scope.launch {
        @Suppress("DEPRECATION")
        val label = withContext(Dispatchers.IO) {
            // The blocking Geocoder call runs on the IO dispatcher. An exception, an empty result
            // or a missing address line gives a null label, and the fix is still delivered.
            runCatching { Geocoder(context).getFromLocation(fix.latitude, fix.longitude, 1)?.firstOrNull()?.getAddressLine(0) }.getOrNull()
        }
        resolvingLocationName.value = false
        // With a null label, shareCurrentLocation sends the raw coordinates, e.g. "📍 51.5, -0.12".
        onLocation(fix.latitude, fix.longitude, label)
    }
}

@Composable
internal fun ChatSafetyStripBeforeLabel(before: Boolean) = EvidenceLabel("Before photo", before)

@Composable
internal fun ChatSafetyStripAfterLabel(after: Boolean) = EvidenceLabel("After photo", after)

/**
 * Shows a check mark once the photo is done and a camera icon while it is still due, then the
 * text.
 */
@Composable
private fun EvidenceLabel(text: String, done: Boolean) {
    Icon(if (done) Icons.Rounded.CheckCircle else Icons.Rounded.CameraAlt, null)
    Spacer(Modifier.width(8.dp))
    Text(text)
}

@Composable
internal fun ChatSafetyStripScopeChangeLabel() {
    Text("Scope change")
}

/** The form for a change of scope or price: what, why, and the amount it adds. */
@Composable
internal fun ScopeChangeRequestCard(
    title: String,
    description: String,
    amount: String,
    onTitleChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onAmountChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The amount is passed on as typed, with no parsing here. onSubmit takes no arguments, so the
    // caller submits from its own title, description and amount state.
    PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
        SectionTitle("Scope change")
        OutlinedTextField(title, onTitleChange, Modifier.fillMaxWidth(), label = PriceChangeTitle, singleLine = true)
        OutlinedTextField(description, onDescriptionChange, Modifier.fillMaxWidth(), label = { Text("What changed?") })
        OutlinedTextField(amount, onAmountChange, Modifier.fillMaxWidth(), label = { Text("Amount change") }, singleLine = true)
        RoseButton("Send scope change", Modifier.fillMaxWidth(), onClick = onSubmit)
        NeighborsTextButton("Cancel", onDismiss)
    }
}

/**
 * Takes the evidence type, the photo Uri and two nullable numbers, which submitEvidenceDraft
 * passes as null.
 */
internal typealias PhotoSubmitFn = (String, Uri, Double?, Double?) -> Unit

/** Sends a failed evidence photo again, unless one is already uploading. */
internal fun submitEvidenceDraft(
    onEvidencePhoto: PhotoSubmitFn,
    evidenceUploading: MutableState<Boolean>,
    failedEvidenceDraft: MutableState<EvidenceUploadDraft?>,
    draft: EvidenceUploadDraft,
) {
    // A retry tapped while an upload is running is dropped, and the failed draft stays.
    if (evidenceUploading.value) return
    // Clearing the draft first takes the retry card off screen while the photo is sent again.
    failedEvidenceDraft.value = null
    // The stored photoUri string is parsed back to a Uri, and no coordinates go with a retry.
    onEvidencePhoto(draft.type, Uri.parse(draft.photoUri), null, null)
}

/** An evidence photo on its way, or the one that failed, to send again or let go. */
@Composable
internal fun EvidenceUploadRetryCard(
    uploading: Boolean,
    failedDraft: EvidenceUploadDraft?,
    onRetry: (EvidenceUploadDraft) -> Unit,
    onDismiss: () -> Unit,
) {
    // An upload in progress wins over a failed draft; with neither, the card draws nothing.
    if (uploading) {
        PhysicalCard(Modifier.padding(horizontal = 18.dp)) {
            CircularProgressIndicator()
            Text("Uploading evidence...", color = NeighborsColors.Muted)
        }
    } else if (failedDraft != null) {
        PhysicalCard(Modifier.padding(horizontal = 18.dp), NeighborsColors.RoseSoft) {
            SectionTitle("Evidence upload failed")
            // The type is made readable by swapping underscores for spaces and lowercasing, e.g.
            // AFTER_PHOTO becomes after photo, and the draft's note follows.
            Text("${failedDraft.type.replace('_', ' ').lowercase()}: ${failedDraft.note}", color = NeighborsColors.Muted)
            RoseButton("Retry upload", Modifier.fillMaxWidth()) { onRetry(failedDraft) }
            NeighborsTextButton("Dismiss", onDismiss)
        }
    }
}
