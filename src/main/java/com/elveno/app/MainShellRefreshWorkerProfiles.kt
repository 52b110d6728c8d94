/*
 * Reloads the shared worker-profile list from the backend according to the current user's role.
 * Customers and admins get every worker in their region. Workers refresh only their own profile.
 * Any failure leaves the list as it was and posts a snackbar message.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal suspend fun refreshWorkerProfiles(
    userDelegate: MutableState<LocalUser>,
    backend: NeighborsBackend,
    workerProfiles: MutableList<LocalWorkerProfile>,
    snackbarMessageDelegate: MutableState<String?>,
) {
    when (userDelegate.value.role) {
        UserRole.Customer, UserRole.Admin -> runCatching { backend.workers(userDelegate.value.regionId) }
            .onSuccess { remote ->
                workerProfiles.clear()
                workerProfiles.addAll(remote.map { it.toLocalWorkerProfile(userDelegate.value.currency) })
            }
            .onFailure { snackbarMessageDelegate.value = it.userMessage("Could not load workers") }
        UserRole.Worker -> runCatching { backend.myWorkerProfile() }
            .onSuccess { remote ->
                workerProfiles.removeAll(BackendWorkerProfileMatcher(remote, 0) as (LocalWorkerProfile) -> Boolean)
                // The fresh profile is appended at the end of the list, after any old copy has
                // been removed.
                workerProfiles.add(remote.toLocalWorkerProfile(userDelegate.value.currency))
            }
            .onFailure { snackbarMessageDelegate.value = it.userMessage("Could not load worker profile") }
    }
}
