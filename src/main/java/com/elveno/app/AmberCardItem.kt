/*
 * Emits an amber NeighborsCard as the content of a lazy-list item, with its body supplied by a
 * shared lambda held in ComposableSingletons$MainActivityKt. The untyped invoke unboxes the three
 * arguments and hands them to the typed invoke.
 */
package com.elveno.app

import N.m_2
import N.q_2
import V3.g_2
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.NeighborsThemeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

internal object AmberCardItem : g_2<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        invoke(p1 as LazyItemScope, p2 as m_2, (p3 as Number).toInt())
        return Unit
    }

    /**
     * Only a changed value with bit 0x10 set and bit 0x01 clear reaches the B() check: 16 masks to
     * 16 and is checked, while 17 masks to 17 and goes straight to the card.
     */
    fun invoke(itemScope: LazyItemScope, composer: m_2, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        NeighborsThemeKt.NeighborsCard_3IgeMak(
            androidx.compose.foundation.layout.b_2.i(Modifier, 18f, 0.0f, 2),
            NeighborsColors.INSTANCE.getAmber_0d7_KjU(),
            `ComposableSingletons$MainActivityKt`.`lambda$_148088687`,
            composer,
            390,
            0,
        )
    }
}
