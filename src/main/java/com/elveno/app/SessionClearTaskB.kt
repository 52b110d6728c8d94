package com.elveno.app

import android.content.Context
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope

internal class SessionClearTaskB(
    private val appContext: Context,
    private val store: SecureSessionStore,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        // A failing image cache must not keep the session from being cleared.
        runCatching { NeighborsImageCache.clear(appContext) }
        // The result reports only whether the store was cleared; image cache errors are dropped.
        return runCatching { store.clear() }
    }
}
