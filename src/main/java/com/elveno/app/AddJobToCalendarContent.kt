/*
 * Renders one job as a calendar entry: a vertical group with children spaced 8 dp apart, holding a
 * status pill, the bold title, rows for the job number, time and place, then the description and a
 * full-width button. Each instance is the content function itself, so the job and context passed
 * to the constructor are the only data it reads. The button's click handler is a
 * JobContextSupplier built from that context and job. The handler is kept in the composer's slot
 * and rebuilt only when context or job reports a change, or when the slot still holds N.l_2.a.
 */
package com.elveno.app

import N.m_2
import N.q_2
import android.content.Context
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.NeighborsThemeKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Holds the job and Android context to show; invoke receives the composer and a changed bitmask.
 */
internal class AddJobToCalendarContent(
    private val job: LocalJob,
    private val context: Context,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        val composerImpl = composer as q_2
        // The body is skipped only when the low two bits of changed equal 2 and B() also returns
        // true; for example changed = 6 gives 6 and 3 = 2, so B() decides, while changed = 1
        // always draws.
        if ((changed and 3) == 2 && composerImpl.B()) {
            composerImpl.P()
            return
        }
        val defaultArrangement: Arrangement.Horizontal = Arrangement.Start
        val spacing = Arrangement.spacedBy(8f.dp)
        val modifier = Modifier
        // Column layout node: measure policy, locals, key hash and modifier are set on the node.
        val measurePolicy = w.r_2.a(spacing, Alignment.Start, composer, 6)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = composer.materialize(modifier)
        val nodeFactory = y0.j_2.b
        val applier = composerImpl.a
        // The node is opened here, before the T calls below write its measure policy, locals and
        // modifier; O_3 chooses between l(nodeFactory) and h0().
        composerImpl.Y()
        if (composerImpl.O_3) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        N.d_2.T(composer, y0.j_2.f, measurePolicy)
        N.d_2.T(composer, y0.j_2.e, localMap)
        val setCompositeKeyHash = y0.j_2.g
        // The key hash is written on the O_3 path, or when the value from K() differs from
        // compositeKeyHash read at the start.
        if (composerImpl.O_3 || composerImpl.K() != compositeKeyHash) {
            ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        N.d_2.T(composer, y0.j_2.d, materializedModifier)
        val statusLabel = jobStatusLabel(job.status)
        val colors = NeighborsColors.INSTANCE
        NeighborsThemeKt.StatusPill_FNF3uiM(statusLabel, null, colors.getMint_0d7_KjU(), composer, 0, 2)
        K.F2_2.b(
            job.title, null, colors.getInk_0d7_KjU(), q0.c_2.z(19), FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0,
            null, composer, 199680, 0, 131026
        )
        // The job number is shown as "#" followed by jobDisplayId(job).
        NeighborsThemeKt.MetadataRow("Job", "#" + jobDisplayId(job), null, composer, 6, 4)
        val schedule = job.schedule
        // Shows "Flexible" in place of the schedule whenever it is blank.
        NeighborsThemeKt.MetadataRow("When", if (schedule.isBlank()) "Flexible" else schedule, null, composer, 6, 4)
        NeighborsThemeKt.MetadataRow("Where", job.location, null, composer, 6, 4)
        K.F2_2.b(
            job.description, null, colors.getMuted_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 5, 0, null,
            composer, 0, 3072, 122874
        )
        composerImpl.U(-1633490746)
        // Using or rather than || makes both h calls run even when the first returns true.
        val invalid = composerImpl.h(context) or composerImpl.h(job)
        var onClick = composerImpl.K()
        if (invalid || onClick === N.l_2.a) {
            onClick = JobContextSupplier(context, job, 2)
            composerImpl.e0(onClick)
        }
        composerImpl.p(false)
        K.t1_2.f(
            onClick as () -> Unit,
            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
            false,
            null,
            null,
            null,
            null,
            `ComposableSingletons$MainActivityKt`.`lambda$_1723461849`,
            composer,
            805306416,
            508,
        )
        composerImpl.p(true)
    }
}
