/*
 * RowScope composable lambda that emits, in order, the Icons.Rounded.Add icon, a b_2.a call given
 * c_2.p(8), and the label "Add photo".
 */
package com.elveno.app

import K.F2_2
import K.H0_2
import N.m_2
import N.q_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.foundation.layout.c_2
import w.b_2
import androidx.compose.foundation.layout.RowScope

internal val `lambda-258389700`: RowScope.(m_2, Int) -> Unit = lambda@{ composer, changed ->
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 0x11) == 16) {
        val composerImpl = composer as q_2
        if (composerImpl.B()) {
            composerImpl.P()
            return@lambda
        }
    }
    // The three calls run in source order, so reordering them changes their sequence within the
    // row content.
    H0_2.a(Icons.Rounded.Add, null, null, 0L, composer, 48, 12)
    // The value 8 is passed through c_2.p before b_2.a receives it.
    b_2.a(composer, c_2.p(8))
    F2_2.b("Add photo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
}
