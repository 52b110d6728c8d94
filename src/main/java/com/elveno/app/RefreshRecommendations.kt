/*
 * Loads recommendations for the current role into remoteRecommendations. For customers, it also
 * merges the workers attached to those items into the worker profile list. Any failure clears the
 * recommendations, and the snackbar is set only when showErrors is true.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal suspend fun refreshRecommendations(
    backend: NeighborsBackend,
    latitude: Double?,
    longitude: Double?,
    userState: MutableState<LocalUser>,
    workerProfiles: MutableList<LocalWorkerProfile>,
    remoteRecommendations: MutableState<List<LocalRecommendation>>,
    showErrors: Boolean,
    snackbarMessage: MutableState<String?>
) {
    runCatching {
        when (userState.value.role) {
            UserRole.Customer -> backend.homeRecommendations(latitude, longitude)
            UserRole.Worker -> backend.workerJobRecommendations(latitude, longitude, limit = 5)
            // Admins get an empty response without asking the backend.
            UserRole.Admin -> BackendRecommendationResponse("admin_home", emptyList())
        }
    }.onSuccess { response ->
        val items = response.items
        val recommendations = items.map { it.toLocalRecommendation() }
        remoteRecommendations.value = recommendations
        if (userState.value.role == UserRole.Customer) {
            // Items without a worker are skipped, so the profile list can be shorter than the item
            // list.
            val profiles = items.mapNotNull { item ->
                item.worker?.toLocalWorkerProfile(userState.value.currency)
            }
            if (profiles.isNotEmpty()) {
                // Existing profiles with a matching userId are removed and the fresh ones are
                // inserted at the front. For example, existing [A, B] and fetched [B'] become [B',
                // A].
                workerProfiles.removeAll { existing -> profiles.any { profile -> profile.userId == existing.userId } }
                workerProfiles.addAll(0, profiles)
            }
        }
    }.onFailure { error ->
        remoteRecommendations.value = emptyList()
        if (showErrors) snackbarMessage.value = userMessage(error, "Could not load recommendations")
    }
}
