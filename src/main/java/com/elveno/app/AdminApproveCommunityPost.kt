/*
 * Records an approval for one queued community post through the backend, then reloads the admin
 * queue on success or shows the error text on failure.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal suspend fun approveCommunityPost(
    backend: NeighborsBackend,
    item: BackendCommunityAdminItem,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    queue: SnapshotStateList<BackendCommunityAdminItem>,
    message: MutableState<String?>,
) {
    // Any exception from the backend call lands in onFailure instead of propagating.
    runCatching {
        backend.moderateCommunityPost(item.post.id, "APPROVED", "Approved by trust operations")
    }.onSuccess {
        adminCommunityPanelRefresh(scope, loading, backend, queue, message)
    }.onFailure { err ->
        setAdminCommunityPanelMessage(message, err.message)
    }
}
