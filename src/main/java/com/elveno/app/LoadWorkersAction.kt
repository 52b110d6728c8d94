/*
 * Packages the screen's scope, region, loading, error, backend, catalog and worker states into a
 * no-argument callback, so a button can trigger GuestMarketplaceScreenLoadWorkers and the callback
 * itself can be remembered.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class LoadWorkersAction(
    private val scope: CoroutineScope,
    private val selectedRegionId: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val backend: NeighborsBackend,
    private val serviceCatalog: MutableState<List<String>>,
    private val workers: MutableState<List<BackendWorkerProfile>>,
) : () -> Unit {

    override fun invoke() {
        GuestMarketplaceScreenLoadWorkers(scope, selectedRegionId, loading, error, backend, serviceCatalog, workers)
    }

}
