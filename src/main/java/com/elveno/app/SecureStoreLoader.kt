/*
 * Creates the secure session store from the application context on each call; exceptions from
 * creation reach the caller.
 */
package com.elveno.app

import android.content.Context
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope

internal class SecureStoreLoader(
    private val appContext: Context,
) : suspend (CoroutineScope) -> SecureSessionStore {
    override suspend operator fun invoke(scope: CoroutineScope): SecureSessionStore = createSecureSessionStore(appContext)
}
