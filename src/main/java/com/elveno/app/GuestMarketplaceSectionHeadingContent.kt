/*
 * Renders the heading above the service list, choosing its title from whether the query in
 * queryDelegate is blank.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import N.m_2
import N.q_2
import androidx.compose.foundation.lazy.LazyItemScope

internal class GuestMarketplaceSectionHeadingContent(
    private val queryDelegate: MutableState<String>,
) : Function3<LazyItemScope, m_2, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: m_2, it: Int) {
        // Nothing changed: let the composer skip this group
        if ((it and 0x11) == 16 && (composer as q_2).B()) {
            (composer as q_2).P()
            return
        }
        // isBlank treats an empty query and an all-whitespace query alike, so both show "Popular
        // services". Any other character switches the title to "Matching services".
        GuestSectionHeading(
            title = if (`GuestMarketplaceScreen$lambda$25`(queryDelegate).isBlank()) "Popular services" else "Matching services",
            subtitle = "Swipe to explore",
            composer = composer,
            i = 48,
        )
    }
}
