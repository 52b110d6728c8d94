/*
 * Decides the launch session and start screen by restoring stored tokens and checking them against
 * the backend. It opens the secure store and reads the access token, refresh token and cached user
 * on the IO dispatcher. Results go to the shared Compose MutableState holders. A cached user with
 * a refresh token is shown at once; the access token is then verified with me(), and if that is
 * absent or fails, the refresh token is tried. Definitive auth failures wipe stored data and fall
 * back to Guest, and sessionCheckedState is set true at the end of every normal return.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.runtime.MutableState
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NeighborsAppStartup(
    private val appContext: Context,
    private val sessionStoreState: MutableState<SecureSessionStore?>,
    private val appSessionState: MutableState<AppSession?>,
    private val startStateState: MutableState<StartState>,
    private val sessionCheckedState: MutableState<Boolean>,
) {
    suspend fun run() {
        val localStore = withContext(Dispatchers.IO) {
            createSecureSessionStore(appContext)
        }
        // Published first, so the store is held in state even if a later step throws.
        sessionStoreState.value = localStore
        var restoredCachedSession = false
        val storedAccessToken = withContext(Dispatchers.IO) {
            SavedAccessTokenLoader(localStore)(this)
        }
        val storedRefreshToken = withContext(Dispatchers.IO) {
            SavedRefreshTokenLoader(localStore)(this)
        }
        // The cached user is loaded only when a refresh token exists, because the early restore
        // below needs both.
        val cachedUser = if (storedRefreshToken.isNullOrBlank()) {
            null
        } else {
            withContext(Dispatchers.IO) {
                CachedUserLoader(localStore)(this)
            }
        }
        // Early restore: the UI proceeds before any network check, even if storedAccessToken is
        // null or blank.
        if (cachedUser != null && !storedRefreshToken.isNullOrBlank()) {
            appSessionState.value = AppSession(
                accessToken = storedAccessToken,
                refreshToken = storedRefreshToken,
                user = cachedUser,
                needsOnboarding = needsOnboarding(cachedUser),
            )
            startStateState.value = if (needsOnboarding(cachedUser)) StartState.Onboarding else StartState.Legal
            // Set early so the restored session shows without waiting on the network; it is set
            // again at the end.
            sessionCheckedState.value = true
            restoredCachedSession = true
        }

        // result is null when there is no access token, and a failed Result when me() throws; both
        // lead to the refresh path.
        val result = if (storedAccessToken.isNullOrBlank()) {
            null
        } else {
            val backend = NeighborsBackend(BACKEND_URL, { storedAccessToken })
            runCatching {
                backend.me()
            }
        }

        if (result == null || result.isFailure) {
            if (!storedRefreshToken.isNullOrBlank()) {
                // The refresh call is made without an access token.
                val backend = NeighborsBackend(BACKEND_URL, { null })
                val refreshResult = runCatching {
                    backend.refresh(storedRefreshToken)
                }
                applyBackendSession(refreshResult, localStore, cachedUser)
            } else {
                // Without a refresh token, stored data is wiped only on a definitive auth failure
                // of me(); with no access token, result is null, so this is skipped.
                if (!storedAccessToken.isNullOrBlank() && SessionFailurePolicyKt.isDefinitiveAuthFailure(result?.exceptionOrNull())) {
                    withContext(Dispatchers.IO) {
                        SessionClearTaskA(appContext, localStore)(this)
                    }
                    appSessionState.value = null
                    startStateState.value = StartState.Guest
                } else if (!restoredCachedSession) {
                    startStateState.value = StartState.Guest
                }
            }
        } else {
            val restoredUser = result.getOrThrow().let { user ->
                withContext(Dispatchers.IO) {
                    LocalUserBuilder(user, cachedUser, localStore)(this)
                }
            }
            // The stored tokens are kept; only the user comes from the backend via
            // LocalUserBuilder.
            appSessionState.value = AppSession(
                accessToken = storedAccessToken,
                refreshToken = storedRefreshToken,
                user = restoredUser,
                needsOnboarding = needsOnboarding(restoredUser),
            )
            startStateState.value = if (needsOnboarding(restoredUser)) StartState.Onboarding else StartState.Legal
        }
        sessionCheckedState.value = true
    }

    /**
     * A non-definitive failure returns with no changes, leaving any early-restored session and
     * start state as they were.
     */
    private suspend fun applyBackendSession(
        result: Result<BackendSession>,
        activeSessionStore: SecureSessionStore,
        cachedUser: LocalUser?,
    ) {
        if (result.isFailure) {
            if (SessionFailurePolicyKt.isDefinitiveAuthFailure(result.exceptionOrNull())) {
                withContext(Dispatchers.IO) {
                    SessionClearTaskA(appContext, activeSessionStore)(this)
                }
                appSessionState.value = null
                startStateState.value = StartState.Guest
            }
            return
        }
        val session = result.getOrThrow()
        // The cached user's role, or null when none was cached, goes to withActiveMode before
        // stored setup is applied.
        val liveUser = session.user.toLocalUser().withActiveMode(cachedUser?.role)
        val localUser = liveUser.withStoredSetup(activeSessionStore)
        withContext(Dispatchers.IO) {
            // Persisted before publishing, so the store holds the tokens the state shows.
            persistSession(activeSessionStore, session, localUser)
        }
        appSessionState.value = AppSession(
            accessToken = session.accessToken,
            refreshToken = session.refreshToken,
            user = localUser,
            needsOnboarding = session.needsOnboarding || needsOnboarding(localUser),
        )
        // Onboarding if either the backend flag or the local check asks for it, e.g. flag false
        // and local check true gives Onboarding.
        startStateState.value = if (session.needsOnboarding || needsOnboarding(localUser)) {
            StartState.Onboarding
        } else {
            StartState.Legal
        }
    }

    companion object {
        /**
         * A getter, so BackendUrl.value is read on every access.
         */
        private val BACKEND_URL get() = BackendUrl.value
    }
}
