package com.elveno.app

import N.m_2
import N.q_2
import androidx.compose.foundation.layout.BoxScope

internal class TabBadgeIcon(private val tab: Tab) : (BoxScope, m_2?, Int) -> Unit {
    override fun invoke(`$this$BadgedBox`: BoxScope, composer: m_2?, `$changed`: Int) {
        if ((`$changed` and 17) == 16 && (composer as q_2).B()) {
            (composer as q_2).P()
            return
        }
        K.H0_2.a(tab.icon, tab.label, null, 0L, composer, 0, 12)
    }
}
