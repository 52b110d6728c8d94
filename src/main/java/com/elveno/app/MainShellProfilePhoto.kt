/*
 * Uploads a chosen profile photo and records it in the shared user and session state. The upload
 * and the updateMe call share one runCatching, so a failure in either restores the previous user
 * and shows an error. On success the returned backend user is converted on the IO dispatcher,
 * cached, published and written to the audit log.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveProfilePhoto(
    previous: LocalUser,
    backend: NeighborsBackend,
    context: Context,
    selectedUri: String,
    sessionStore: SecureSessionStore,
    regions: MutableState<List<BackendRegion>>,
    userState: MutableState<LocalUser>,
    session: MutableState<AppSession?>,
    snackbarMessage: MutableState<String?>,
    auditLog: SnapshotStateList<AuditEvent>,
    nextAuditId: MutableIntState
) {
    val result = runCatching {
        val asset = uploadProfilePhoto(backend, context, selectedUri)
        // Name, role and region are resent from previous unchanged, so only the photo storage key
        // is updated.
        val updatedBackend = backend.updateMe(
            previous.name,
            previous.accountRole.toApiRole(),
            previous.regionId,
            asset.storageKey
        )
        asset.storageKey to updatedBackend
    }
    val saved = result.getOrNull()
    if (saved == null) {
        // Writing previous into both holders keeps the user and the session's user the same after
        // a failure.
        userState.value = previous
        session.value = session.value?.copy(user = previous)
        // The fixed text is shown when no exception is available.
        snackbarMessage.value = result.exceptionOrNull()?.userMessage("Profile photo update failed") ?: "Profile photo update failed"
        return
    }
    val (key, updatedBackend) = saved
    // The conversion keeps the active mode from previous and adds stored setup; the cache save has
    // its own runCatching, so a failed save still lets the updated user be published.
    val updated = withContext(Dispatchers.IO) {
        updatedBackend.toLocalUser(regions.value, key)
            .withActiveMode(previous.role)
            .withStoredSetup(sessionStore)
            .also { user -> runCatching { sessionStore.saveUserSnapshot(user.toCacheJson()) } }
    }
    userState.value = updated
    session.value = session.value?.copy(user = updated)
    snackbarMessage.value = "Profile photo saved"
    // Logged last, under the updated user's name, after state and snackbar are already set.
    logAction(auditLog, nextAuditId, updated.name, "Updated profile photo", "Profile")
}
