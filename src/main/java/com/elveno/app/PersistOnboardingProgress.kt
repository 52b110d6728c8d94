/*
 * Saves the user's onboarding step and the role converted by toApiRole, clamping the step to
 * 0..maxStep so step 7 with maxStep 4 is stored as 4; a failure while saving is dropped.
 */
package com.elveno.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.elveno.core.security.SecureSessionStore

internal fun persistOnboardingProgress(
    sessionStore: SecureSessionStore,
    userKey: String,
    maxStep: Int,
    step: MutableIntState,
    role: MutableState<UserRole?>
) {
    runCatching {
        sessionStore.saveOnboardingProgress(
            userKey,
            step.intValue.coerceIn(0, maxStep),
            role.value.toApiRole()
        )
    }
}
