package com.elveno.app

import K.F2_2
import N.m_2
import N.q_2
import V3.g_2
import androidx.compose.foundation.layout.RowScope

/**
 * Content for a button scope. Its buttonScope argument is never read, and it always returns
 * Unit.
 */
internal object GuestMarketplaceSignInButton : g_2<RowScope, m_2, Int, Unit> {
    override fun invoke(buttonScope: RowScope, composer: m_2, changed: Int): Unit {
        // Skip when the composer reports that nothing changed.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return Unit
            }
        }
        F2_2.b("Sign in", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        return Unit
    }
}
