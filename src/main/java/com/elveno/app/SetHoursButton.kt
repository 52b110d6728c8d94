/*
 * Supplies the row content of a button from three calls in a fixed order: the rounded Schedule
 * icon, a w.b_2.a call given c_2.p(8f), and the string "Set hours" passed to F2_2.b. The untyped
 * invoke casts its three arguments first.
 */
package com.elveno.app

import K.F2_2
import K.H0_2
import N.m_2
import N.q_2
import V3.g_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.foundation.layout.RowScope

internal object SetHoursButton : g_2<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        invoke(p1 as RowScope, p2 as m_2, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(buttonScope: RowScope, composer: m_2, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        H0_2.a(Icons.Rounded.Schedule, null, null, 0L, composer, 48, 12)
        // Sits between the icon and label calls, so the 8f value separates those two in the row's
        // order.
        w.b_2.a(composer, androidx.compose.foundation.layout.c_2.p(8f))
        F2_2.b("Set hours", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }
}
