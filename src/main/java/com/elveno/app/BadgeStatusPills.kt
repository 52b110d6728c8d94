/*
 * Adds two status pills to a flow row in a fixed order: a mint pill for the evidence label, then
 * an amber pill for the guarantees label. The untyped invoke casts the scope, composer and flags,
 * then calls the typed invoke.
 */
package com.elveno.app

import N.m_2
import N.q_2
import V3.g_2
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.NeighborsThemeKt
import androidx.compose.foundation.layout.FlowRowScope

internal object BadgeStatusPills : g_2<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        invoke(p1 as FlowRowScope, p2 as m_2, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(flowRowScope: FlowRowScope, composer: m_2, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        // Read once here and used for both pill colors.
        val colors = NeighborsColors.INSTANCE
        NeighborsThemeKt.StatusPill_FNF3uiM("Badges explain evidence", null, colors.getMint_0d7_KjU(), composer, 6, 2)
        NeighborsThemeKt.StatusPill_FNF3uiM("No fake guarantees", null, colors.getAmber_0d7_KjU(), composer, 6, 2)
    }
}
