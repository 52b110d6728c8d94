package com.elveno.app

import N.m_2
import N.q_2

internal class TabLabelContent(private val tab: Tab) : (m_2?, Int) -> Unit {
    override fun invoke(composer: m_2?, `$changed`: Int) {
        if ((`$changed` and 3) == 2 && (composer as q_2).B()) {
            (composer as q_2).P()
            return
        }
        K.F2_2.b(
            tab.label,
            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer,
            0, 0, 131070,
        )
    }
}
