/*
 * Saves a worker profile draft to the backend and then mirrors the result into the shell's
 * in-memory state. Selected photos are uploaded first, so that only storage keys reach
 * updateWorkerProfile. On success the profile list, snackbar text, audit counter and audit log are
 * updated before onFinished(true). On failure reportMarketplaceFailure handles the error before
 * onFinished(false). mainShellSaveWorkerProfile runs the suspend function in a coroutine launched
 * on the given scope.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun saveWorkerProfileSuspend(
    selectedPhotoUri: String?,
    draft: LocalWorkerProfile,
    selectedGalleryUris: List<String>,
    backend: NeighborsBackend,
    context: Context,
    workerProfiles: MutableList<LocalWorkerProfile>,
    auditLog: MutableList<AuditEvent>,
    onFinished: (Boolean) -> Unit,
    userState: MutableState<LocalUser>,
    snackbarMessageState: MutableState<String?>,
    nextAuditIdState: MutableIntState,
    showPhoneVerificationState: MutableState<Boolean>,
) {
    // Every upload and the profile update run inside runCatching, so an exception from any of them
    // goes to onFailure and none of the state below is changed.
    runCatching {
        // With no newly selected photo the draft's photoUri is kept, and if an upload returns a
        // null storageKey it falls back to that same value.
        val profilePhotoKey = when {
            selectedPhotoUri == null -> draft.photoUri
            else -> uploadProfilePhoto(backend = backend, context = context, uriOrPath = selectedPhotoUri)
                .storageKey ?: draft.photoUri
        }
        // Gallery entries already stored on the backend are kept; the rest are uploaded first, at most eight kept.
        val galleryKeys = selectedGalleryUris.map { uri ->
            if (uri.isBackendMediaKey()) uri else uploadProfilePhoto(backend = backend, context = context, uriOrPath = uri).storageKey
        }.filterNotNull().take(8)
        // Only the second value of the pair parseBudgetRange returns is sent as baseRate,
        // converted to Double.
        backend.updateWorkerProfile(
            headline = draft.headline,
            categories = draft.categories,
            rateType = draft.rateType,
            baseRate = parseBudgetRange(draft.baseRate).second.toDouble(),
            serviceArea = draft.serviceArea,
            latitude = draft.latitude,
            longitude = draft.longitude,
            serviceRadiusKm = draft.serviceRadiusKm,
            availability = draft.availability,
            bio = draft.bio,
            profilePhotoUrl = profilePhotoKey,
            galleryPhotoUrls = galleryKeys,
            languages = draft.languages,
            tools = draft.tools,
            yearsExperience = draft.yearsExperience,
            active = draft.active,
        )
    }.onSuccess { profile ->
        workerProfiles.removeAll(BackendWorkerProfileMatcher(profile, 1) as (LocalWorkerProfile) -> Boolean)
        // The saved profile is added only after removing the entries the matcher accepts, and it
        // is converted with the user's current currency.
        workerProfiles.add(profile.toLocalWorkerProfile(userState.value.currency))
        snackbarMessageState.value = if (profile.active) "Worker profile published" else "Worker profile saved as draft"
        // The counter is read and then advanced, so if it holds 5 this event gets id 5 and 6 is
        // left for the next one.
        val eventId = nextAuditIdState.intValue
        nextAuditIdState.intValue = eventId + 1
        // Index 0 puts the newest event at the front of the log.
        auditLog.add(0, AuditEvent(eventId, userState.value.name, "Updated worker profile", profile.headline))
        onFinished(true)
    }.onFailure { error ->
        reportMarketplaceFailure(
            error = error,
            showPhoneVerificationState = showPhoneVerificationState,
            snackbarMessageState = snackbarMessageState,
            fallbackMessage = "Worker profile save failed",
        )
        onFinished(false)
    }
}

/** saveWorkerProfileSuspend launched in the shell's scope, as SaveWorkerProfileRef calls it. */
internal fun mainShellSaveWorkerProfile(
    scope: CoroutineScope, backend: NeighborsBackend, context: Context, workerProfiles: MutableList<LocalWorkerProfile>, auditLog: MutableList<AuditEvent>,
    user: MutableState<LocalUser>, snackbarMessage: MutableState<String?>, nextAuditId: MutableIntState, showPhoneVerification: MutableState<Boolean>,
    profile: LocalWorkerProfile, photoUri: String?, galleryUris: List<String>, onFinished: (Boolean) -> Unit,
) {
    // This wrapper takes its parameters in a different order from the suspend function, so
    // photoUri is passed as selectedPhotoUri, profile as draft, and the state holders last.
    scope.launch { saveWorkerProfileSuspend(photoUri, profile, galleryUris, backend, context, workerProfiles, auditLog, onFinished, user, snackbarMessage, nextAuditId, showPhoneVerification) }
}
