package com.elveno.app

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState

/** MainShell's community route for customers and workers: the feed with the region's service catalog. */
@Composable
internal fun CommunityShell(backend: NeighborsBackend, user: LocalUser, accessToken: String, onBack: () -> Unit) {
    val catalog by produceState<BackendServiceCatalog?>(null, user.regionId) {
        value = runCatching { backend.serviceCatalog(user.regionId, null) }.getOrNull()
    }
    CommunityRoute(backend, user.backendId, accessToken, catalog, onBack)
}

/** The worker home's community link; the customer's home has it in HomeTopPanel (onOpenCommunity). */
@Composable
internal fun CommunityLink(onOpenCommunity: () -> Unit) {
    TextButton(onClick = onOpenCommunity) { Text("Community") }
}
