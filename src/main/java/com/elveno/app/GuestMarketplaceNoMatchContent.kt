/*
 * Renders a message card telling the user that no service matches the current query from
 * queryDelegate.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import N.m_2
import N.q_2
import androidx.compose.foundation.lazy.LazyItemScope

internal class GuestMarketplaceNoMatchContent(
    private val queryDelegate: MutableState<String>,
) : Function3<LazyItemScope, m_2, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: m_2, it: Int) {
        // Nothing changed: let the composer skip this group
        if ((it and 0x11) == 16 && (composer as q_2).B()) {
            (composer as q_2).P()
            return
        }
        // For the query plumb, the card reads: No service matches "plumb". Try another word. The
        // query is inserted as is, including any surrounding spaces.
        GuestMessageCard(
            text = "No service matches \"${`GuestMarketplaceScreen$lambda$25`(queryDelegate)}\". Try another word.",
            composer = composer,
            i = 0,
        )
    }
}
