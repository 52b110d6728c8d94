/*
 * Composable lambda that renders the fixed label "Dispute reason" through F2_2.b.
 */
package com.elveno.app

import K.F2_2
import N.m_2
import N.q_2

internal val `lambda-2090598342`: (m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 3) == 2) {
        // Reached only when changed and 3 equals 2, such as changed = 2. Any other low-bit value
        // renders directly.
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    F2_2.b("Dispute reason", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
}
