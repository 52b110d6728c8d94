/*
 * Stores a session's access and refresh tokens together with the user's cached JSON. Any exception
 * is returned as a failed Result instead of being thrown.
 */
package com.elveno.app

import com.elveno.core.security.SecureSessionStore

internal fun persistSession(
    store: SecureSessionStore,
    session: BackendSession,
    user: LocalUser,
): Result<Unit> = runCatching {
    store.saveSession(
        accessToken = session.accessToken,
        refreshToken = session.refreshToken,
        userSnapshot = user.toCacheJson(),
    )
}
