package com.elveno.app

import android.content.Context
import com.elveno.core.security.SecureSessionStore

internal fun clearSessionData(
    context: Context,
    sessionStore: SecureSessionStore
) {
    // A failing image cache must not keep the session store from being cleared; a failure to clear
    // the store reaches the caller.
    runCatching { NeighborsImageCache.clear(context) }
    sessionStore.clear()
}
