/*
 * Writes a new sign-in session's tokens and cached user JSON to the secure store; runCatching
 * discards any failure, so a failed write goes unreported.
 */
package com.elveno.app

import com.elveno.core.security.SecureSessionStore

internal class SaveSessionOnSignIn(
    private val activeSessionStore: SecureSessionStore,
    private val session: AppSession,
) {
    suspend fun run() {
        runCatching {

            activeSessionStore.saveSession(
                accessToken = session.accessToken,
                refreshToken = session.refreshToken,
                userSnapshot = session.user.toCacheJson(),
            )

        }
    }
}
