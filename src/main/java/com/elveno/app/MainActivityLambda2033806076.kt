package com.elveno.app

import N.m_2
import N.q_2

internal val `lambda-2033806076`: (m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 3) == 2) {
        // Low two bits equal to 2 allow skipping; otherwise NeighborsApp always runs.
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    NeighborsApp(composer, 0)
}
