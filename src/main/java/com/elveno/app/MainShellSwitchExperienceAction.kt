/*
 * Turns "switch experience to a role" into a single (UserRole) -> Unit callback.
 * MainShellSwitchExperienceAction stores the session, navigation, list, backend, session-store and
 * location holders. It passes all of them, together with the chosen role, to switchExperience.
 */
package com.elveno.app

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.elveno.core.security.SecureSessionStore
import kotlinx.coroutines.CoroutineScope

internal class MainShellSwitchExperienceAction(
    private val scope: CoroutineScope,
    private val user: MutableState<LocalUser>,
    private val session: MutableState<AppSession?>,
    private val selectedTab: MutableState<Tab>,
    private val screen: MutableState<Screen>,
    private val remoteRecommendations: MutableState<List<LocalJob>>,
    private val sessionStore: SecureSessionStore,
    private val backend: NeighborsBackend,
    private val jobs: SnapshotStateList<LocalJob>,
    private val bids: SnapshotStateList<LocalBid>,
    private val snackbarMessage: MutableState<String?>,
    private val workerProfiles: SnapshotStateList<LocalWorkerProfile>,
    private val context: Context,
    private val preciseLatitude: MutableState<Double>,
    private val preciseLongitude: MutableState<Double>,
) : (UserRole) -> Unit {
    /**
     * p0 is the chosen UserRole. It is passed as switchExperience's final argument, after all the
     * stored holders.
     */
    override fun invoke(p0: UserRole) {
        switchExperience(scope, user, session, selectedTab, screen, remoteRecommendations, sessionStore, backend, jobs, bids, snackbarMessage, workerProfiles, context, preciseLatitude, preciseLongitude, p0)
    }
}
