/*
 * Renders one row of three trust metrics for a worker, each drawn through
 * _access$WorkerTrustMetric_uDo3WH8 with an icon, a value text, a label and a color. The metrics
 * are completion, taken from the completionPercent passed in, then response time and dispute rate,
 * both read from the profile. The row node is opened with the usual composer steps (policy, P,
 * m(), materialize, Y(), then l or h0 chosen by O_3, then the N.d_2.T writes). The three metric
 * calls sit between that Y() and the closing p(true).
 */
package com.elveno.app

import androidx.compose.foundation.layout.c_2
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.VerifiedUser
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

internal class CustomerWorkerProfileMetricsContent(
    private val completionPercent: Int,
    private val worker: LocalWorkerProfile,
) : V3.g_2<Any?, Any?, Any?, Any?> {
    /**
     * The arguments must be a ColumnScope, an N.m_2? and a Number, or the casts throw ClassCastException.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o1 as ColumnScope, o2 as N.m_2?, (o3 as Number).toInt())
        return Unit
    }

    fun invoke(
        `$this$PhysicalCard`: ColumnScope,
        composer: N.m_2?,
        `$changed`: Int,
    ) {
        if ((`$changed` and 17) != 16 || !(composer as N.q_2).B()) {
            val arrangement = Arrangement.spacedBy(8f.dp)
            val baseModifier = Modifier
            val rowModifier = c_2.d(baseModifier, 1.0f)
            val percent = completionPercent
            val profile = worker
            // The row policy is built from the original N.m_2? argument, before the composer is
            // cast to N.q_2 on the next line.
            val rowPolicy = w.f0_2.b(arrangement, Alignment.Top, composer, 6)
            val composer = composer as N.q_2
            val rowKey = composer.P
            val rowLocals = composer.m()
            val rowNodeModifier = composer.materialize(rowModifier)
            val rowFactory = y0.j_2.b
            composer.Y()
            if (composer.O_3) {
                composer.l(rowFactory)
            } else {
                composer.h0()
            }
            N.d_2.T(composer, y0.j_2.f, rowPolicy)
            N.d_2.T(composer, y0.j_2.e, rowLocals)
            val setRowKeyHash = y0.j_2.g
            if (composer.O_3 || composer.K() != rowKey) {
                AppUtils.applyTwoSteps(rowKey, composer, rowKey, setRowKeyHash)
            }
            N.d_2.T(composer, y0.j_2.d, rowNodeModifier)
            // rowScope is read only after the node's modifier is written, and each metric receives
            // an identical rowScope.b(baseModifier, 1.0f) modifier.
            val rowScope = w.i0_2.a
            val completionIcon: m0.f_2 = Icons.Rounded.CheckCircle
            // completionText is built from the percent and "%" through AppUtils.concatIntString.
            // completionPercent is used exactly as passed in, with no clamp here.
            val completionText = AppUtils.concatIntString(percent, "%")
            val colors = NeighborsColors.INSTANCE
            `_access$WorkerTrustMetric_uDo3WH8`(
                completionIcon,
                completionText,
                "Completion",
                colors.teal_0d7_KjU,
                rowScope.b(baseModifier, 1.0f),
                composer,
                384,
                0
            )
            `_access$WorkerTrustMetric_uDo3WH8`(
                Icons.Rounded.Schedule,
                if (profile.responseTimeMinutes > 0) {
                    AppUtils.concatIntString(profile.responseTimeMinutes, "m")
                } else {
                    "Fast"
                },
                "Response",
                colors.coral_0d7_KjU,
                rowScope.b(baseModifier, 1.0f),
                composer,
                384,
                0
            )
            // disputeRate is combined with "%", with no range check here.
            `_access$WorkerTrustMetric_uDo3WH8`(
                Icons.Rounded.VerifiedUser,
                profile.disputeRate + "%",
                "Disputes",
                colors.tealDark_0d7_KjU,
                rowScope.b(baseModifier, 1.0f),
                composer,
                384,
                0
            )
            // This p(true) pairs with the Y() that opened the row, after all three metrics have
            // been emitted.
            composer.p(true)
        } else {
            (composer as N.q_2).P()
        }
    }
}
