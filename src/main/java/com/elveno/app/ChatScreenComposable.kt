/*
 * Builds the chat composer from shared MutableState holders and wires its callbacks to change
 * them: draft text, selected photo, preview and edit targets, and location status. Location
 * sharing goes through shareCurrentLocation and sending through onSend. A send that goes through
 * clears the draft, the photo and the location error together.
 */
package com.elveno.app

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ChatScreenComposable(
    private val draft: MutableState<String>,
    private val photoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val selectedPhotoUri: MutableState<String?>,
    private val previewPhotoUri: MutableState<String?>,
    private val editPhotoUri: MutableState<String?>,
    private val pendingLocationAction: MutableState<String?>,
    private val context: Context,
    private val locationError: MutableState<String?>,
    private val resolvingLocationName: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val onArrivalCheckIn: (Double, Double, String?) -> Unit,
    private val onSend: (ChatOutgoingMessage) -> Unit,
    private val locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) {
    @Composable
    operator fun invoke() {
        ChatComposer(
            draft.value,
            selectedPhotoUri.value,
            if (resolvingLocationName.value) {
                    "Finding place name..."
            } else {
                    // While a place name is resolving, the status shows a fixed message and the
                    // error flag is false, so a stale locationError is hidden but not cleared.
                    locationError.value
            },
            !resolvingLocationName.value && locationError.value != null,
            // Drafts are capped at 700 characters.
            { draft.value = it.take(700) },
            {
                // Image-only picker; the chosen Uri comes back through the launcher's result
                // callback, not here.
                photoPicker.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            },
            { selectedPhotoUri.value = null },
            { previewPhotoUri.value = it },
            { editPhotoUri.value = it },
            {
                // Takes the same arguments as the check-in action but routes them to
                // shareCurrentLocation.
                shareCurrentLocation(
                    context,
                    locationPermissionLauncher,
                    pendingLocationAction,
                    locationError,
                    scope,
                    resolvingLocationName,
                    onArrivalCheckIn,
                    onSend
                )
            },
            {
                // Sends when there is non-blank text or a photo; a photo with a draft of "  " goes
                // out with an empty string.
                if (!draft.value.isBlank() || selectedPhotoUri.value != null) {
                    // Text is trimmed, so a draft of " hi " is sent as "hi".
                    onSend(ChatOutgoingMessage(draft.value.trim(), selectedPhotoUri.value))
                    // State is reset only after a send; a blank draft with no photo leaves
                    // everything untouched, locationError included.
                    draft.value = ""
                    selectedPhotoUri.value = null
                    locationError.value = null
                }
            }
        )
    }
}
