package com.elveno.app

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.rememberCoroutineScope
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The shell's phone verification: opened from the profile's "Verify" or by a marketplace write the
 * backend refused until the phone is verified. A verified phone becomes the shell's user and is kept
 * for the next start.
 */
@Composable
internal fun ShellPhoneVerification(
    showPhoneVerification: MutableState<Boolean>,
    backend: NeighborsBackend,
    user: MutableState<LocalUser>,
    sessionStore: SecureSessionStore,
    snackbarMessage: MutableState<String?>,
) {
    val scope = rememberCoroutineScope()
    if (showPhoneVerification.value) {
        PhoneVerificationDialog(
            backend, user.value.phone, user.value.regionId,
            onVerified = { verified ->
                showPhoneVerification.value = false
                user.value = verified.toLocalUser().withActiveMode(user.value.role).withStoredSetup(sessionStore)
                scope.launch { persistUserSnapshot(sessionStore, user.value) }
                snackbarMessage.value = "Phone verified"
            },
            onDismiss = { showPhoneVerification.value = false },
        )
    }
}

/** The profile header's photo picker: the picked photo is uploaded and saved as the avatar. */
@Composable
internal fun rememberProfilePhotoPicker(onPhotoPicked: (String) -> Unit): ActivityResultLauncher<PickVisualMediaRequest> =
    rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), ResultHandler(4, V3.d_2 { onPhotoPicked(it as String) }) as (android.net.Uri?) -> Unit)

/** Shows [uri] as the user's avatar at once and saves it (saveProfilePhoto puts the previous photo back if the save fails). */
internal fun changeProfilePhoto(
    scope: CoroutineScope, backend: NeighborsBackend, context: Context, sessionStore: SecureSessionStore, regions: MutableState<List<BackendRegion>>,
    user: MutableState<LocalUser>, session: MutableState<AppSession?>, snackbarMessage: MutableState<String?>,
    auditLog: SnapshotStateList<AuditEvent>, nextAuditId: MutableIntState, uri: String,
) {
    val previous = user.value
    user.value = previous.copy(avatarUri = uri)
    scope.launch { saveProfilePhoto(previous, backend, context, uri, sessionStore, regions, user, session, snackbarMessage, auditLog, nextAuditId) }
}
