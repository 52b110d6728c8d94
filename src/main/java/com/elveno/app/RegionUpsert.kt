/*
 * Saves a region's enabled flag through the backend. On success it puts the returned region into
 * the list, replacing any entry with the same id and moving it to the end, refetches the catalog
 * if it belongs to that region, logs the change and sets a snackbar. A failed save only sets the
 * failure snackbar.
 */
package com.elveno.app

import N.b0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal suspend fun regionUpsert(
    backend: NeighborsBackend,
    region: BackendRegion,
    enabled: Boolean,
    regionsState: MutableState<List<BackendRegion>>,
    serviceCatalogState: MutableState<BackendServiceCatalog?>,
    auditLog: SnapshotStateList<BackendAuditEvent>,
    nextAuditId: b0_2,
    snackbarMessage: MutableState<String?>
) {
    runCatching {
        backend.adminUpsertRegion(
            region = region,
            enabled = enabled
        )
    }.onSuccess { saved ->
        regionsState.value = regionsState.value.filterNot { it.id == saved.id } + saved
        // The refetch runs only when the loaded catalog is for this region and keeps its locale.
        // With no catalog loaded the ids never match.
        if (saved.id == serviceCatalogState.value?.regionId) {
            // A failed refetch keeps the catalog already shown and still records the audit
            // entry and snackbar.
            runCatching {
                backend.serviceCatalog(
                    regionId = saved.id,
                    locale = serviceCatalogState.value?.locale
                )
            }.onSuccess { serviceCatalogState.value = it }
        }
        logAction(auditLog, nextAuditId, "Admin", if (enabled) "Enabled region" else "Disabled region", saved.id)
        snackbarMessage.value = "Region saved"
    }.onFailure {
        snackbarMessage.value = it.userMessage("Region update failed")
    }
}
