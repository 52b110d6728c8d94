/*
 * Shows the current error message above a full-width Retry button. The button's click runs
 * GuestMarketplaceScreenLoadWorkers through a LoadWorkersAction that holds the region, loading,
 * error, catalog and worker states passed in here.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

internal class GuestRegionItem(
    private val selectedRegionId: MutableState<String>,
    private val scope: CoroutineScope,
    private val backend: NeighborsBackend,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    private val serviceCatalog: MutableState<List<String>>,
    private val workers: MutableState<List<BackendWorkerProfile>>,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier.padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Expects error to hold a message whenever this item is composed; a null value throws
            // here.
            GuestMessageCard(error.value!!)
            // Remembered on these three keys, so the same action instance is reused across
            // recompositions until one of them changes.
            val onRetry = remember(selectedRegionId, scope, backend) {
                LoadWorkersAction(scope, selectedRegionId, loading, error, backend, serviceCatalog, workers)
            }
            Button(onClick = onRetry, modifier = Modifier.fillMaxWidth()) {
                Text("Retry")
            }
        }
    }

}
