/*
 * Applies a refreshed session: it builds and persists the user on the IO dispatcher, then updates
 * the user and session state back on the caller's context.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshSession(
    refreshed: BackendSession,
    sessionStore: SecureSessionStore,
    regions: MutableState<List<BackendRegion>>,
    userState: MutableState<LocalUser>,
    sessionState: MutableState<AppSession?>,
) {
    val user = withContext(Dispatchers.IO) {
        nextUser(
            refreshed = refreshed,
            sessionStore = sessionStore,
            regions = regions,
        )
    }
    // If nextUser throws, neither state is updated.
    userState.value = user
    // Onboarding is needed when either the backend flags it or the local user reports it.
    sessionState.value = AppSession(
        accessToken = refreshed.accessToken,
        refreshToken = refreshed.refreshToken,
        user = user,
        needsOnboarding = refreshed.needsOnboarding || user.needsOnboarding(),
    )
}
