/*
 * Renders up to six of the worker's tools as StatusPill_FNF3uiM pills on the mist background, laid
 * out in the FlowRowScope that the about section supplies when the tools list is not empty.
 */
package com.elveno.app

import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.NeighborsThemeKt
import androidx.compose.foundation.layout.FlowRowScope

internal class CustomerWorkerProfileToolsContent(
    private val worker: LocalWorkerProfile,
) : V3.g_2<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o1 as FlowRowScope, o2 as N.m_2?, (o3 as Number).toInt())
        return Unit
    }

    fun invoke(
        `$this$FlowRow`: FlowRowScope,
        composer: N.m_2?,
        `$changed`: Int,
    ) {
        if ((`$changed` and 17) != 16 || !(composer as N.q_2).B()) {
            // A worker with ten tools shows only the first six, and the remaining tools are
            // dropped with no overflow marker.
            val iterator = worker.tools.take(6).iterator()
            while (iterator.hasNext()) {
                NeighborsThemeKt.StatusPill_FNF3uiM(
                    iterator.next() as String,
                    null,
                    NeighborsColors.INSTANCE.mist_0d7_KjU,
                    composer,
                    0,
                    2
                )
            }
        } else {
            (composer as N.q_2).P()
        }
    }
}
