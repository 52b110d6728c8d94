package com.elveno.app

import N.m_2
import N.q_2
import V3.g_2
import com.elveno.core.designsystem.NeighborsThemeKt
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.FlowRowScope

internal object MaskedChatPills : g_2<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Other argument types fail here with ClassCastException.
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
        // One pill per label in list order, all drawn with the same color Color.White; an empty list would
        // draw none.
        for (label in listOf("Masked chat", "Arrival code", "Share contact", "Unsafe button", "Admin audit")) {
            val colorConstant = Color.Unspecified
            NeighborsThemeKt.StatusPill_FNF3uiM(label, null, Color.White, composer, 384, 2)
        }
    }
}
