/*
 * Reads the saved refresh token; a missing token or any store failure gives an empty string, never
 * null.
 */
package com.elveno.app

import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope

internal class SavedRefreshTokenLoader(
    private val store: SecureSessionStore,
) : suspend (CoroutineScope) -> String {
    override suspend operator fun invoke(scope: CoroutineScope): String = runCatching { store.refreshToken().orEmpty() }.getOrDefault("")
}
