package com.elveno.app

import N.m_2
import N.q_2
import androidx.compose.foundation.lazy.LazyItemScope

internal val `lambda-2096824626`: LazyItemScope.(m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 0x11) == 16) {
        // Mask 0x11 reads bits 0 and 4; only the value 16 allows skipping.
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    SafetyModeCard(composer, 0)
}
