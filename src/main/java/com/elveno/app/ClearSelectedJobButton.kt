/*
 * Draws a button that clears the shared selection by passing null to
 * taskMonthCalendarSetSelectedJob for selectedJob. The click lambda is created once, stored in the
 * composer slot and reused while that slot holds anything but N.l_2.a.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import N.m_2
import N.q_2

internal class ClearSelectedJobButton(
    private val selectedJob: MutableState<LocalJob?>,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        val composerImpl = composer as q_2
        if ((changed and 3) == 2 && composerImpl.B()) {
            composerImpl.P()
            return
        }
        composerImpl.U(5004770)
        var onClick = composerImpl.K()
        // Only the empty-slot value triggers creation here; no input is compared.
        if (onClick === N.l_2.a) {
            onClick = { taskMonthCalendarSetSelectedJob(selectedJob, null) }
            composerImpl.e0(onClick)
        }
        composerImpl.p(false)
        K.t1_2.h(
            onClick as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            `ComposableSingletons$MainActivityKt`.`lambda$_2014159431`,
            composerImpl,
            805306374,
            510,
        )
    }
}
