/*
 * Clears the secure session store; runCatching swallows any exception the clear throws.
 */
package com.elveno.app

import com.elveno.core.security.SecureSessionStore

internal class ClearSessionStore(
    private val activeSessionStore: SecureSessionStore,
) {
    suspend fun run() {
        runCatching {

            activeSessionStore.clear()

        }
    }
}
