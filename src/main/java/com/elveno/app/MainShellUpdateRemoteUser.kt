/*
 * Builds the local user from a backend user while keeping the previous role as active mode. It
 * keeps the previous avatar only when that avatar is a backend media key, and it applies the
 * stored setup.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import com.elveno.core.security.SecureSessionStore

private fun updateRemoteUser(
    backendUser: BackendUser,
    nextUser: LocalUser,
    sessionStore: SecureSessionStore,
    regionsState: MutableState<List<BackendRegion>>,
): LocalUser {
    val updated = backendUser
        .toLocalUser(regionsState.value, nextUser.avatarUri?.takeIf { it.isBackendMediaKey() })
        .withActiveMode(nextUser.role)
        .withStoredSetup(sessionStore)
    // If writing the snapshot throws, the error is ignored and the updated user is still returned.
    runCatching { sessionStore.saveUserSnapshot(updated.toCacheJson()) }
    return updated
}
