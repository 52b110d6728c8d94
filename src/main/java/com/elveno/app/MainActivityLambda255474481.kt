/*
 * RowScope composable lambda that renders the label "Decline" through F2_2.b, colored
 * NeighborsColors.roseDark.
 */
package com.elveno.app

import K.F2_2
import N.m_2
import N.q_2
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.foundation.layout.RowScope

internal val `lambda-255474481`: RowScope.(m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 0x11) == 16) {
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    // This is the only label call here with a non-0L third argument. Its last value, 131066, is
    // 131070 minus 4, the single bit in which it differs.
    F2_2.b("Decline", null, NeighborsColors.roseDark, 0L, null, 0L, null, 0L, 0, false, 0,
        0, null, composer, 6, 0, 131066)
}
