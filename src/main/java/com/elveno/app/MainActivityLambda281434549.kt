/*
 * Composable lambda that renders one long guidance sentence about skills, tools and refused jobs
 * through F2_2.b.
 */
package com.elveno.app

import K.F2_2
import N.m_2
import N.q_2

internal val `lambda-281434549`: (m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 3) == 2) {
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    // The string is a single literal. Only the argument list wraps onto a second line; the
    // arguments match the other label calls.
    F2_2.b("Tell customers what you do well, what tools you bring, and what jobs you do not accept.", null, 0L,
        0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
}
