/*
 * Renders a card section about a worker. It shows a SectionHeader with "About the service" and
 * text built from yearsExperience and " yrs", then the bio in muted 14-size text when the bio is
 * not blank. When the tools list is not empty, it adds a row spaced 6 dp each way whose content is
 * a CustomerWorkerProfileToolsContent built from the same worker. The three-argument invoke casts
 * its arguments and forwards them to the typed invoke.
 */
package com.elveno.app

import com.elveno.core.designsystem.NeighborsColors
import q0.c_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

internal class CustomerWorkerProfileAboutContent(
    private val worker: LocalWorkerProfile,
) : V3.g_2<Any?, Any?, Any?, Any?> {
    /**
     * The casts throw ClassCastException unless the arguments are a ColumnScope, an N.m_2? and a
     * Number, and the result is always Unit.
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
            SectionHeader(
                "About the service",
                AppUtils.concatIntString(worker.yearsExperience, " yrs"),
                null,
                composer,
                6,
                4
            )
            val composer = composer as N.q_2
            composer.U(1900329626)
            // A bio of only whitespace counts as blank, so no text is drawn, but the U(1900329626)
            // call before it and p(false) after it run either way.
            if (!worker.bio.isBlank()) {
                K.F2_2.b(
                    worker.bio,
                    null,
                    NeighborsColors.INSTANCE.muted_0d7_KjU,
                    c_2.z(14),
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    5,
                    0,
                    null,
                    composer,
                    3072,
                    3072,
                    122866
                )
            }
            composer.p(false)
            if (!worker.tools.isEmpty()) {
                val spacing = 6f
                w.H_2.a(
                    null,
                    Arrangement.spacedBy(spacing.dp),
                    Arrangement.spacedBy(spacing.dp),
                    0,
                    0,
                    null,
                    V.h_2.b(1093695895, CustomerWorkerProfileToolsContent(worker), composer),
                    composer,
                    1573296,
                    57
                )
            }
        } else {
            (composer as N.q_2).P()
        }
    }
}
