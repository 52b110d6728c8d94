package com.elveno.app

import N.m_2
import N.q_2
import androidx.compose.foundation.layout.RowScope

internal class BadgeCountText(private val unreadCount: Int) : (RowScope, m_2?, Int) -> Unit {
    override fun invoke(`$this$Badge`: RowScope, composer: m_2?, `$changed`: Int) {
        if ((`$changed` and 17) == 16 && (composer as q_2).B()) {
            (composer as q_2).P()
            return
        }
        K.F2_2.b(
            if (unreadCount > 99) "99+" else unreadCount.toString(),
            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer,
            0, 0, 131070,
        )
    }
}
