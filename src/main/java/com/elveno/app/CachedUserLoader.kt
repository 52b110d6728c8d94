/*
 * Rebuilds the cached user from the store's JSON snapshot, then applies the setup saved in that
 * same store.
 */
package com.elveno.app

import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope

internal class CachedUserLoader(
    private val store: SecureSessionStore,
) : suspend (CoroutineScope) -> LocalUser? {
    /**
     * Gives null when no snapshot exists or when any step throws.
     */
    override suspend operator fun invoke(scope: CoroutineScope): LocalUser? = runCatching {
        store.userSnapshot()
            ?.let(::localUserFromCacheJson)
            ?.withStoredSetup(store)
    }.getOrNull()
}
