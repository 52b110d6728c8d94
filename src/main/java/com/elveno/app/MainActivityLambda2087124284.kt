/*
 * Composable lambda that shows Icons.Rounded.Build through H0_2.a, with no description and 0L
 * color.
 */
package com.elveno.app

import K.H0_2
import N.m_2
import N.q_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Build

internal val `lambda-2087124284`: (m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 3) == 2) {
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    // A null description and 0L go with the final 12. The described, tinted icons in these files
    // pass 4 instead.
    H0_2.a(Icons.Rounded.Build, null, null, 0L, composer, 48, 12)
}
