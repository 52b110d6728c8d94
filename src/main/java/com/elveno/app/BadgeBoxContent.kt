package com.elveno.app

import N.m_2
import N.q_2
import androidx.compose.foundation.layout.BoxScope

internal class BadgeBoxContent(private val unreadCount: Int) : (BoxScope, m_2?, Int) -> Unit {
    override fun invoke(`$this$BadgedBox`: BoxScope, composer: m_2?, `$changed`: Int) {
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
