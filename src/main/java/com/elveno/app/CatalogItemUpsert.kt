/*
 * Turns a label into a slug code and saves it as a catalog item in the region of the loaded
 * catalog, or a fixed region id if none is loaded, then replaces the catalog state with the
 * backend's reply.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import java.util.Locale

internal suspend fun catalogItemUpsert(
    label: String,
    backend: NeighborsBackend,
    parentCode: String?,
    serviceCatalogState: MutableState<BackendServiceCatalog?>,
    snackbarMessage: MutableState<String?>
) {
    // For example, "Home Cleaning & Repair!" lowercases, each run of other characters becomes one
    // dash, giving "home-cleaning-repair-", and trimming the dashes leaves "home-cleaning-repair".
    val slug = label.lowercase(Locale.US).replace(Regex("[^a-z0-9]+"), "-").trim('-').take(80)
    runCatching {
        backend.adminUpsertCatalogItem(
            regionId = serviceCatalogState.value?.regionId ?: "ae-dxb",
            code = slug,
            categoryCode = parentCode,
            label = label.trim(),
            defaultUrgency = parentCode ?: "general"
        )
    }.onSuccess {
        serviceCatalogState.value = it
        snackbarMessage.value = "Regional service catalog updated"
    }.onFailure {
        snackbarMessage.value = it.userMessage("Catalog update failed")
    }
}
