package com.elveno.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

// Reference to the shell's worker-profile save action, bound to the shell's state.
internal class SaveWorkerProfileRef(private val scope: CoroutineScope, private val backend: NeighborsBackend, private val context: Context, private val workerProfiles: SnapshotStateList<LocalWorkerProfile>, private val auditLog: SnapshotStateList<AuditEvent>, private val user: MutableState<LocalUser>, private val snackbarMessage: MutableState<String?>, private val nextAuditId: MutableIntState, private val showPhoneVerification: MutableState<Boolean>) {
    /**
     * Forwards the bound shell state and this call's arguments to mainShellSaveWorkerProfile.
     * Callers supply only the profile, the picked photo, the gallery and the done callback.
     */
    operator fun invoke(profile: LocalWorkerProfile, photoUri: String?, galleryUris: List<String>, onFinished: (Boolean) -> Unit) = mainShellSaveWorkerProfile(scope, backend, context, workerProfiles, auditLog, user, snackbarMessage, nextAuditId, showPhoneVerification, profile, photoUri, galleryUris, onFinished)
}
