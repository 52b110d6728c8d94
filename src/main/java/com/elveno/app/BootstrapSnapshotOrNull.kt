/*
 * Loads the stored app snapshot for the current user's setup key and returns null if any error is
 * thrown.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import com.elveno.core.security.SecureSessionStore

internal suspend fun bootstrapSnapshotOrNull(
    sessionStore: SecureSessionStore,
    userState: MutableState<LocalUser>,
): StoredAppSnapshot? = try {
    sessionStore.bootstrapSnapshot(userKey = userState.value.setupKey())
} catch (_: Throwable) {
    null
}
