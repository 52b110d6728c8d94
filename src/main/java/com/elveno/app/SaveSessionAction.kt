package com.elveno.app

import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope

// Persists the updated user's setup and cached snapshot; failures are ignored.
internal suspend fun CoroutineScope.saveSessionAction(sessionStore: SecureSessionStore, sessionUser: LocalUser, language: String, location: String) {
        // Both saves share one runCatching, so if the setup save throws, the snapshot save is
        // skipped.
        runCatching {
            sessionStore.saveUserSetup(setupKey(sessionUser), location, language)
            sessionStore.saveUserSnapshot(sessionUser.toCacheJson())
        }
    }
