/*
 * Composes the reject-reason text field. It reads the current reason from rejectReasonState and
 * passes it to the field with a full-width modifier and a setter stored in the composer. That
 * setter is rebuilt only when the state holder changes or nothing has been stored yet. The
 * companion function keeps at most the first 500 characters of each edit before storing it.
 */
package com.elveno.app

import N.d0_2
import N.m_2
import N.q_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.Modifier

internal class RejectReasonContent(
    private val rejectReasonState: d0_2,
) : V3.f_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as m_2, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: m_2, changed: Int) {
        // Skipping is possible only when the low two bits of changed equal 2 and the composer
        // confirms through B().
        if ((changed and 3) == 2) {
            val skippingComposer = composer as q_2
            if (skippingComposer.B()) {
                skippingComposer.P()
                return
            }
        }
        val reason = rejectReasonText(rejectReasonState)
        val modifier = c_2.d(Modifier, 1.0f)
        val composerImpl = composer as q_2
        composerImpl.U(5004770)
        val changedState = composerImpl.f(rejectReasonState)
        var stateSetter = composerImpl.K()
        // The setter is rebuilt when rejectReasonState changed or the slot still holds the empty
        // marker on first composition.
        if (changedState || stateSetter === N.l_2.a) {
            stateSetter = StringStateSetter(rejectReasonState, 25)
            composerImpl.e0(stateSetter)
        }
        val onChange = stateSetter as V3.d_2
        composerImpl.p(false)
        K.k1_2.a(
            reason, onChange, modifier, false, null,
            `ComposableSingletons$MainActivityKt`.`lambda$_320865262`,
            null, null, null, null, null, null, false, 0, 2, null, null, composerImpl, 1573248, 805306368, 7864248,
        )
    }

    companion object {
        @JvmStatic
        fun onRejectReasonChange(rejectReasonState: d0_2, text: String): Unit {
            // Each edit is stored as the result of take(500), not as the raw text.
            setRejectReasonText(rejectReasonState, text.take(500))
            return Unit
        }
    }
}
