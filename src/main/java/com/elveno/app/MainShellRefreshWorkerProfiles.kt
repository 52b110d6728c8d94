package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot

internal suspend fun refreshWorkerProfiles(
    userDelegate: MutableState<LocalUser>,
    backend: NeighborsBackend,
    workerProfiles: MutableList<LocalWorkerProfile>,
    snackbarMessageDelegate: MutableState<String?>,
) {
    when (userDelegate.value.role) {
        // On success the whole list is replaced by the region's workers; on failure it keeps its
        // previous contents.
        UserRole.Customer, UserRole.Admin -> runCatching { backend.workers(userDelegate.value.regionId) }
            .onSuccess { remote ->
                workerProfiles.clear()
                workerProfiles.addAll(remote.map { it.toLocalWorkerProfile(userDelegate.value.currency) })
            }
            .onFailure { snackbarMessageDelegate.value = it.userMessage("Could not load workers") }
        UserRole.Worker -> runCatching { backend.myWorkerProfile() }
            // The profile is replaced in one change: a frame drawn between the removal and the add (the reload may end off the
            // UI thread) would take the editor off the screen and drop what the worker had picked in it.
            .onSuccess { remote -> Snapshot.withMutableSnapshot {
                workerProfiles.removeAll(BackendWorkerProfileMatcher(remote, 0) as (LocalWorkerProfile) -> Boolean)
                workerProfiles.add(remote.toLocalWorkerProfile(userDelegate.value.currency))
            } }
            .onFailure { snackbarMessageDelegate.value = it.userMessage("Could not load worker profile") }
    }
}
