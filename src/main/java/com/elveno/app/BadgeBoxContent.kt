package com.elveno.app

import N.m_2
import N.q_2

internal class BadgeBoxContent(private val unreadCount: Int) : (w.q_2, m_2?, Int) -> Unit {
    override fun invoke(`$this$BadgedBox`: w.q_2, composer: m_2?, `$changed`: Int) {
        val changed = `$changed`
        if ((changed and 17) == 16 && (composer as q_2).B()) {
            (composer as q_2).P()
            return
        }
        K.E_2.a(
            null,
            0L,
            0L,
            V.h_2.b(-531722898, BadgeCountText(unreadCount), composer),
            composer,
            3072,
        )
    }
}
