/*
 * Converts a refreshed backend session into a local user with the stored setup merged in, then
 * saves the tokens and the user's cached JSON before returning it.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import com.elveno.core.security.SecureSessionStore

internal fun nextUser(
    refreshed: BackendSession,
    sessionStore: SecureSessionStore,
    regions: MutableState<List<BackendRegion>>,
): LocalUser = refreshed.user
    .toLocalUser(regions.value, avatarUrl = refreshed.user.avatarUrl)
    .withStoredSetup(sessionStore).also { user ->
        sessionStore.saveSession(
            accessToken = refreshed.accessToken,
            refreshToken = refreshed.refreshToken,
            userSnapshot = user.toCacheJson(),
        )
    }
