/*
 * Passes the string "Every day" to F2_2.b as a two-argument composable lambda. The untyped invoke
 * casts and unboxes its arguments before delegating.
 */
package com.elveno.app

import K.F2_2
import N.m_2
import N.q_2
import V3.f_2

internal object EveryDayText : f_2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // If p1 is not an m_2 or p2 is not a Number, the cast throws ClassCastException and the
        // typed invoke never runs.
        invoke(p1 as m_2, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 3) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        F2_2.b("Every day", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }
}
