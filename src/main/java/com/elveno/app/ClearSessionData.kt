package com.elveno.app

import android.content.Context
import com.elveno.core.security.SecureSessionStore

internal fun clearSessionData(
    context: Context,
    sessionStore: SecureSessionStore
) {
    // Errors are swallowed; if the cache clear throws, the session store is not cleared.
    runCatching {
        NeighborsImageCache.clear(context)
        sessionStore.clear()
    }
}
