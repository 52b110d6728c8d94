/*
 * Emits one selectable chip per preset radius inside the area section's flow row. Each chip is
 * labelled by WorkerProfileEditorScreen1_4_4_1_2 and marked selected when it matches the stored
 * radius. Tapping a chip writes its value through the same radius delegate the slider uses.
 */
package com.elveno.app

import N.d0_2
import N.l_2
import N.m_2
import androidx.compose.foundation.layout.FlowRowScope

@Suppress("FunctionNaming", "Detekt")
internal class WorkerProfileEditorScreen1_4_4(
    private val serviceRadiusKmDelegate: d0_2,
) : (FlowRowScope, m_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(flowRow: FlowRowScope, composer: m_2, changed: Int) {
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as N.q_2
            if (skippingComposer.B()) {
                skippingComposer.P()
                return
            }
        }

        val options = listOf(5.0f, 10.0f, 25.0f, 50.0f, 100.0f)
        for (option in options) {
            // Both sides pass through X3.a_2.Q before the comparison, so a slider value that Q
            // maps to the same result as a preset also selects that chip.
            val selected = X3.a_2.Q(workerProfileServiceRadius(serviceRadiusKmDelegate)) == X3.a_2.Q(option)
            val composerImpl = composer as N.q_2
            composerImpl.U(-1633490746)
            val optionChanged = composerImpl.f(serviceRadiusKmDelegate) or composerImpl.c(option)
            var onSelect = composerImpl.K()
            if (optionChanged || onSelect === l_2.a) {
                // Each chip's lambda captures its own option, so tapping 25 stores exactly 25.0f
                // regardless of the current slider value.
                onSelect = { onRadiusOptionSelected(option, serviceRadiusKmDelegate) }
                composerImpl.e0(onSelect)
            }
            composerImpl.p(false)
            K.m0_2.c(
                selected, onSelect as () -> Unit,
                V.h_2.b(507942273, WorkerProfileEditorScreen1_4_4_1_2(option), composerImpl),
                null, false, null, null, null, null, null, composerImpl, 384, 4088,
            )
        }
    }

    private fun onRadiusOptionSelected(
        option: Float,
        serviceRadiusKmDelegate: d0_2,
    ) {
        setWorkerProfileServiceRadius(serviceRadiusKmDelegate, option)
    }
}
