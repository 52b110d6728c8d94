package com.elveno.app

import K.H0_2
import N.m_2
import N.q_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.ui.graphics.Color

internal val `lambda-252340536`: (m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 3) == 2) {
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    // Unlike the other icons, the tint Color.White is passed together with 3120 in place of 48.
    H0_2.a(Icons.Rounded.Close, "Close photo", null, Color.White.value.toLong(), composer, 3120, 4)
}
