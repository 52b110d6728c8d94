/*
 * Packages everything needed to change the user's role into a (UserRole) -> Unit function object,
 * so a caller only supplies the role. It holds the coroutine scope, backend, secure session store,
 * Android context, the user, session, tab and screen holders, job, bid and worker-profile lists,
 * recommendations, snackbar and precise coordinates.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope

// Forwards the chosen role to switchExperience
private class MainShellSwitchExperience74(private val scope: CoroutineScope,
    private val user: MutableState<LocalUser>,
    private val session: MutableState<AppSession>,
    private val selectedTab: MutableState<MainTab>,
    private val screen: MutableState<Screen>,
    private val remoteRecommendations: MutableState<List<LocalJob>>,
    private val sessionStore: SecureSessionStore,
    private val backend: NeighborsBackend,
    private val jobs: SnapshotStateList<LocalJob>,
    private val bids: SnapshotStateList<LocalBid>,
    private val snackbarMessage: MutableState<String>,
    private val workerProfiles: SnapshotStateList<LocalWorkerProfile>,
    private val context: Context,
    private val preciseLatitude: MutableState<Double>,
    private val preciseLongitude: MutableState<Double>
) : (UserRole) -> Unit {
    /**
     * The held references and the chosen role are passed in a fixed order to
     * mainShellSwitchExperience, which does all the work; a new parameter there must be added both
     * to the constructor and to this call.
     */
    override fun invoke(role: UserRole) {
        mainShellSwitchExperience(scope, user, session, selectedTab, screen, remoteRecommendations, sessionStore, backend, jobs, bids, snackbarMessage, workerProfiles, context, preciseLatitude, preciseLongitude, role)
    }
}
