/*
 * Wraps the production sign-in content in a padded design-system card. All state is hoisted: the
 * caller owns every MutableState and the coroutine scope, and this composable forwards them
 * unchanged to ProductionAuthContent. Writes made there, such as to mode, loading, error or the
 * chosen region, therefore land directly in the caller's state.
 */
package com.elveno.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard

@Composable
internal fun ProductionAuthItem(
    scope: kotlinx.coroutines.CoroutineScope,
    onAuthenticated: (AuthenticationResponse) -> Unit,
    backend: NeighborsBackend,
    credentials: CredentialAuthClient,
    selectedRegionId: MutableState<String>,
    mode: MutableState<AuthenticationMode>,
    onBrowse: () -> Unit,
    displayName: MutableState<String>,
    phone: MutableState<String>,
    recoveryChallengeId: MutableState<String?>,
    devOtp: MutableState<String?>,
    otp: MutableState<String>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    regions: MutableState<List<BackendRegion>>,
    regionMenuOpen: MutableState<Boolean>
) {
    // Only horizontal padding of 18 dp is applied; nothing vertical is added here.
    NeighborsCard(modifier = Modifier.padding(horizontal = 18.dp)) {
        // Arguments are passed one-to-one by name, so a new parameter must be added to both
        // signatures.
        ProductionAuthContent(
            scope = scope,
            onAuthenticated = onAuthenticated,
            backend = backend,
            credentials = credentials,
            selectedRegionId = selectedRegionId,
            mode = mode,
            onBrowse = onBrowse,
            displayName = displayName,
            phone = phone,
            recoveryChallengeId = recoveryChallengeId,
            devOtp = devOtp,
            otp = otp,
            loading = loading,
            error = error,
            regions = regions,
            regionMenuOpen = regionMenuOpen
        )
    }
}
