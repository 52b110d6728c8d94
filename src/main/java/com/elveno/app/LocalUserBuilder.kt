/*
 * Turns the backend user into a local user, carrying over the cached user's role (or null), and
 * saves it as a snapshot.
 */
package com.elveno.app

import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope

internal class LocalUserBuilder(
    private val backendUser: BackendUser,
    private val cachedUser: LocalUser?,
    private val store: SecureSessionStore,
) : suspend (CoroutineScope) -> LocalUser {
    override suspend operator fun invoke(scope: CoroutineScope): LocalUser {
        val user = backendUser.toLocalUser()
            .withActiveMode(cachedUser?.role)
            .withStoredSetup(store)
        // A failed save is ignored, so the built user is still returned.
        runCatching {
            store.saveUserSnapshot(user.toCacheJson())
        }
        return user
    }
}
