/*
 * Composable lambda that renders the fixed label "Professional title" through F2_2.b.
 */
package com.elveno.app

import K.F2_2
import N.m_2
import N.q_2

internal val `lambda-235076838`: (m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 3) == 2) {
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    // Runs unless changed and 3 equals 2 and B() also returns true.
    F2_2.b("Professional title", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
}
