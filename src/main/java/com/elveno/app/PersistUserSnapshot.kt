package com.elveno.app

import com.elveno.core.security.SecureSessionStore

/**
 * Callers never learn whether the snapshot was saved.
 */
internal suspend fun persistUserSnapshot(
    sessionStore: SecureSessionStore,
    updated: LocalUser,
) {
    // Failures to persist the snapshot are ignored.
    runCatching {
        sessionStore.saveUserSnapshot(updated.toCacheJson())
    }
}
