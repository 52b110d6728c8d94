/*
 * Draws the label for one preset radius chip as the option passed through X3.a_2.Q followed by "
 * km". Nothing is drawn when changed masked with 0x3 equals 2 and B() is true.
 */
package com.elveno.app

import N.m_2

@Suppress("FunctionNaming", "Detekt")
internal class WorkerProfileEditorScreen1_4_4_1_2(
    private val option: Float,
) : (m_2, Int) -> Unit {

    override fun invoke(composer: m_2, changed: Int) {
        if ((changed and 0x3) == 2) {
            val skippingComposer = composer as N.q_2
            if (skippingComposer.B()) {
                skippingComposer.P()
                return
            }
        }

        K.F2_2.b(
            "${X3.a_2.Q(option)} km", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
            131070,
        )
    }
}
