/*
 * RowScope composable lambda that renders the fixed label "Details" through F2_2.b.
 */
package com.elveno.app

import K.F2_2
import N.m_2
import N.q_2
import androidx.compose.foundation.layout.RowScope

internal val `lambda-2031036114`: RowScope.(m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 0x11) == 16) {
        // Mask 0x11 checks bits 0 and 4: changed = 16 gives 16 and reaches here, while changed =
        // 17 gives 17 and always renders.
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    F2_2.b("Details", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
}
