/*
 * Archives one catalog item through the backend, then reloads that region's catalog and publishes
 * it, reporting the outcome through the snackbar state.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

internal suspend fun archiveCatalogItem(
    backend: NeighborsBackend,
    code: String,
    serviceCatalog: MutableState<BackendServiceCatalog?>,
    snackbarMessage: MutableState<String?>,
) {
    runCatching {
        val current = serviceCatalog.value
        // With no catalog loaded, the fixed fallback region is used for both calls.
        val region = current?.regionId ?: "ae-dxb"
        backend.adminArchiveCatalogItem(regionId = region, code = code)
        // If the archive call throws, this reload is skipped and only the failure message is
        // shown.
        backend.serviceCatalog(regionId = region, locale = serviceCatalog.value?.locale)
    }.onSuccess { refreshed ->
        serviceCatalog.value = refreshed
        snackbarMessage.value = "Catalog item archived"
    }.onFailure { error ->
        snackbarMessage.value = userMessage(error, "Catalog archive failed")
    }
}
