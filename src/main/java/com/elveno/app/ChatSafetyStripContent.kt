/*
 * Renders the chat safety strip as one lazy-list item by handing the job, viewer and evidence to
 * ChatSafetyStrip, together with callbacks built from the shared state holders. Location actions
 * go through a remembered ChatScreenCheckInAction that holds the permission launcher, the
 * pending-action, error and resolving state, the coroutine scope, and the check-in and send
 * callbacks. Adding evidence stores the chosen type in pendingEvidenceType before it opens the
 * image-only picker. The complete and release-payment buttons call onCompleteJob and onReviewJob
 * directly, and the scope-change button gets a DismissSelectedPostAction over showScopeChange.
 */
package com.elveno.app

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

internal class ChatSafetyStripContent(
    private val job: LocalJob?,
    private val user: LocalUser?,
    private val evidence: List<LocalJobEvidence>,
    private val pendingLocationAction: MutableState<String?>,
    private val context: Context,
    private val locationError: MutableState<String?>,
    private val resolvingLocationName: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val onArrivalCheckIn: (Double, Double, String?) -> Unit,
    private val onSend: (ChatOutgoingMessage) -> Unit,
    private val locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val pendingEvidenceType: MutableState<String?>,
    private val evidencePhotoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val onCompleteJob: () -> Unit,
    private val onReviewJob: () -> Unit,
    private val showScopeChange: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The keys are the state holders themselves, not their values, so typing or state changes
        // do not rebuild the action. Only swapping a holder, the context, the scope, the launcher
        // or a callback makes a new one.
        val locationAction = remember(pendingLocationAction, context, locationError, resolvingLocationName, scope, onArrivalCheckIn, onSend, locationPermissionLauncher) {
            ChatScreenCheckInAction(
                context = context,
                locationPermissionLauncher = locationPermissionLauncher,
                pendingLocationAction = pendingLocationAction,
                locationError = locationError,
                scope = scope,
                resolvingLocationName = resolvingLocationName,
                onArrivalCheckIn = onArrivalCheckIn,
                onSend = onSend
            )
        }
        // Rebuilt only when the picker launcher or the evidence-type holder changes, so the strip
        // gets a stable lambda across recompositions.
        val photoAction = remember(pendingEvidenceType, evidencePhotoPicker) {
            { type: String -> photoTypePicked(evidencePhotoPicker, pendingEvidenceType, type) }
        }
        val scopeAction = remember(showScopeChange) { DismissSelectedPostAction(showScopeChange, 13) }

        // The strip's release-payment callback is wired to onReviewJob, not to a payment callback.
        com.elveno.app.chat.ChatSafetyStrip(
            job = job,
            viewer = user,
            evidence = evidence,
            onLocationAction = locationAction,
            onAddEvidence = photoAction,
            onQuickComplete = onCompleteJob,
            onReleasePayment = onReviewJob,
            onScopeChange = scopeAction as () -> Unit
        )
    }

    companion object {
        // Remembers the chosen evidence type, then opens the image-only photo picker.
        fun photoTypePicked(
            launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
            pendingEvidenceType: MutableState<String?>,
            type: String
        ) {
            // The type is written first, so it is already set by the time the picker returns a
            // URI.
            pendingEvidenceType.value = type
            launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        /**
         * Flips the flag on each call: false becomes true, and true becomes false.
         */
        fun toggleScopeChange(showScopeChange: MutableState<Boolean>) {
            showScopeChange.value = !showScopeChange.value
        }

    }
}
