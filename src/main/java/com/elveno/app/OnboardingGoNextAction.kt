/*
 * Bundles the onboarding screen's state holders, coroutine scope and backend and session
 * collaborators into one object that can be passed wherever a no-argument callback is expected.
 * Because the class implements () -> Unit, calling it runs goNext with everything captured at
 * construction. The MutableState holders are stored as references, not as snapshots of their
 * values. So goNext reads and writes the same live state the screen renders, and each call sees
 * whatever the user has entered since the object was built.
 */
package com.elveno.app

import android.content.Context
import com.elveno.core.security.SecureSessionStore
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards to the onboarding screen's goNext step handler with all of the screen's state.
 */
internal class OnboardingGoNextAction(
    private val error: MutableState<String?>,
    private val step: MutableIntState,
    private val name: MutableState<String>,
    private val role: MutableState<UserRole?>,
    private val workerHeadline: MutableState<String>,
    private val setupLocation: MutableState<String>,
    private val workerCategories: MutableState<List<String>>,
    private val customerNeeds: MutableState<List<String>>,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val workerAvailability: MutableState<String>,
    private val workerBio: MutableState<String>,
    private val onFinished: (String) -> Unit,
    private val user: LocalUser,
    private val backend: NeighborsBackend,
    private val session: AppSession,
    private val selectedProfilePhotoUri: MutableState<String?>,
    private val context: Context,
    private val regionId: MutableState<String>,
    private val workerGalleryUris: MutableState<List<String>>,
    private val workerRateType: MutableState<String>,
    private val workerRate: MutableState<String>,
    private val setupLatitude: MutableState<Double?>,
    private val setupLongitude: MutableState<Double?>,
    private val workerRadius: MutableState<String>,
    private val selectedLanguage: MutableState<List<String>>,
    private val workerTools: MutableState<String>,
    private val workerYears: MutableState<String>,
    private val regions: MutableState<List<BackendRegion>>,
    private val sessionStore: SecureSessionStore,
    private val userKey: String,
) : () -> Unit {
    // Each call passes the stored references positionally in the order goNext declares its
    // parameters, so that order must match the signature. Many neighbours share a type, such as
    // several MutableState<String> and the two MutableState<Double?> coordinates. A swapped pair
    // would still compile while silently crossing fields like workerRate and workerRateType.
    override fun invoke() { goNext(error, step, name, role, workerHeadline, setupLocation, workerCategories, customerNeeds, scope, loading, workerAvailability, workerBio, onFinished,
            user,
            backend,
            session,
            selectedProfilePhotoUri,
            context,
            regionId,
            workerGalleryUris,
            workerRateType,
            workerRate,
            setupLatitude,
            setupLongitude,
            workerRadius,
            selectedLanguage,
            workerTools,
            workerYears,
            regions,
            sessionStore,
            userKey) }
}
