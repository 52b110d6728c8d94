/*
 * Persists a user's setup choices, keyed by setupKey, and a cached snapshot to the secure session
 * store. An exception stops the remaining write and is discarded.
 */
package com.elveno.app

import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope

internal class SessionSaveAction(
    private val sessionStore: SecureSessionStore,
    private val updated: LocalUser,
    private val location: String,
    private val language: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            sessionStore.saveUserSetup(setupKey(updated), location, language)
            sessionStore.saveUserSnapshot(updated.toCacheJson())
        }
    }
}
