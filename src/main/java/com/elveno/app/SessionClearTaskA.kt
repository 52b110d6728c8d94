package com.elveno.app

import android.content.Context
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope

internal class SessionClearTaskA(
    private val appContext: Context,
    private val store: SecureSessionStore,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        // A failing image cache must not keep the session from being cleared.
        runCatching { NeighborsImageCache.clear(appContext) }
        // Any failure from clearing the store comes back as a failed Result instead of being
        // thrown.
        return runCatching { store.clear() }
    }
}
