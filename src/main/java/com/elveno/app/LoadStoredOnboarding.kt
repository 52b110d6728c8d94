package com.elveno.app

import com.elveno.core.security.SecureSessionStore

// Falls back to the first step with no role when the stored progress can't be read.
internal fun loadStoredOnboarding(
    sessionStore: SecureSessionStore,
    userKey: String
): Pair<Int, UserRole?> {
    return runCatching {
        // Negative stored steps become 0, and a stored Admin role is dropped just like an
        // unreadable one.
        Pair(
            sessionStore.onboardingStep(userKey).coerceAtLeast(0),
            sessionStore.onboardingRole(userKey)
                ?.toUserRoleOrNull()
                ?.takeUnless { role -> role == UserRole.Admin }
        )
    }.getOrElse {
        Pair(0, null)
    }
}
