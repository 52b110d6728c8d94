/*
 * Renders the hero item. It passes the selected region's display name and the current query to
 * GuestDiscoveryHero and writes each edit back through queryDelegate, the same holder that the
 * section heading and no-match items read their text from.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import N.l_2
import N.m_2
import N.q_2
import androidx.compose.foundation.lazy.LazyItemScope

internal class GuestMarketplaceHeroContent(
    private val selectedRegion: BackendRegion,
    private val onSignIn: () -> Unit,
    private val queryDelegate: MutableState<String>,
) : Function3<LazyItemScope, m_2, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: m_2, it: Int) {
        // Nothing changed: let the composer skip this group
        if ((it and 0x11) == 16 && (composer as q_2).B()) {
            (composer as q_2).P()
            return
        }
        val selectedRegionName = selectedRegion.displayName
        val query = `GuestMarketplaceScreen$lambda$25`(queryDelegate)
        val composerImpl = composer as q_2
        composerImpl.U(5004770)
        var onQueryChange = composerImpl.K()
        // The change handler is built only when the slot holds l_2.a, and it is then reused. It
        // captures nothing but queryDelegate, so no key check is applied.
        if (onQueryChange === l_2.a) {
            onQueryChange = { value: String -> `GuestMarketplaceScreen$lambda$26`(queryDelegate, value) }
            composerImpl.e0(onQueryChange)
        }
        composerImpl.p(false)
        GuestDiscoveryHero(
            selectedRegionName = selectedRegionName,
            query = query,
            onQueryChange = onQueryChange as (String) -> Unit,
            onSignIn = onSignIn,
            composer = composerImpl,
            i = 384,
        )
    }
}
