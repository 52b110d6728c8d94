/*
 * Shows an "Open job" button. Clicking it first clears selectedJob through
 * taskMonthCalendarSetSelectedJob, then calls onOpenJob with job.id, so the selection is reset
 * before the job opens.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import N.m_2
import N.q_2
import com.elveno.core.designsystem.NeighborsThemeKt

internal class TaskMonthCalendarOpenJobButton(
    private val onOpenJob: (Int) -> Unit,
    private val job: LocalJob,
    private val selectedJob: MutableState<LocalJob?>,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        val composerImpl = composer as q_2
        if ((changed and 3) == 2 && composerImpl.B()) {
            composerImpl.P()
            return
        }
        composerImpl.U(-1746271574)
        // The stored handler is replaced when onOpenJob or job reports a change, so a click never
        // opens an id captured from an earlier job.
        val invalid = composerImpl.f(onOpenJob) or composerImpl.h(job)
        var onClick = composerImpl.K()
        if (invalid || onClick === N.l_2.a) {
            onClick = {
                taskMonthCalendarSetSelectedJob(selectedJob, null)
                onOpenJob(job.id)
            }
            composerImpl.e0(onClick)
        }
        composerImpl.p(false)
        NeighborsThemeKt.RoseButton("Open job", null, false, onClick as () -> Unit, composerImpl, 6, 6)
    }
}
