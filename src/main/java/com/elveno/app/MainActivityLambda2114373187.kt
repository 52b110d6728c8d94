/*
 * RowScope composable lambda that renders the fixed label "Resolve for customer" through F2_2.b.
 */
package com.elveno.app

import K.F2_2
import N.m_2
import N.q_2
import androidx.compose.foundation.layout.RowScope

internal val `lambda-2114373187`: RowScope.(m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 0x11) == 16) {
        // Reached only for changed values with bit 4 set and bit 0 clear. For example, changed =
        // 16 reaches here, while 0 or 17 render.
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    F2_2.b("Resolve for customer", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
}
