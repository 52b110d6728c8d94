/*
 * Builds the body of the region dropdown menu, emitting one item per backend region whose label is
 * the region's display name and currency and whose click passes that region's id to
 * onRegionSelected. The class is a Compose content lambda that takes the column scope, a composer
 * and a change mask. When the mask test and B() both pass, it calls P() and emits no items.
 */
package com.elveno.app

import K.F2_2
import K.p_2
import N.l_2
import N.m_2
import N.q_2
import V.h_2
import androidx.compose.foundation.layout.ColumnScope

internal class GuestHeaderRegionMenuContent(
    private val regions: List<BackendRegion>,
    private val onRegionSelected: (String) -> Unit,
) : Function3<ColumnScope, m_2, Int, Unit> {
    override fun invoke(dropdownMenu: ColumnScope, composer: m_2, it: Int) {
        // Nothing changed: let the composer skip this group
        if ((it and 0x11) == 16 && (composer as q_2).B()) {
            (composer as q_2).P()
            return
        }
        val onRegionSelected = onRegionSelected
        regions.forEach { region ->
            val text = h_2.b(
                996459138,
                { textComposer: m_2, textChanged: Int ->
                    if ((textChanged and 3) == 2 && (textComposer as q_2).B()) {
                        (textComposer as q_2).P()
                    } else {
                        // A region with displayName North and currency EUR gets the label "North |
                        // EUR". Every other argument is null, zero or false, followed by the mask
                        // 131070.
                        F2_2.b(
                            "${region.displayName} | ${region.currency}",
                            null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, textComposer, 0, 0, 131070,
                        )
                    }
                },
                composer,
            )
            val composerImpl = composer as q_2
            // Remembered click handler, recreated when the callback or region changes
            composerImpl.U(-1633490746)
            // Because `or` on Booleans does not short-circuit, f is called on both the callback
            // and the region on each pass, whatever the first call returns.
            val invalid = composerImpl.f(onRegionSelected) or composerImpl.f(region)
            var onClick = composerImpl.K()
            if (invalid || onClick === l_2.a) {
                // The lambda captures the current region, so each item reports its own id rather
                // than the id of the last region iterated.
                onClick = { onRegionSelected(region.id) }
                composerImpl.e0(onClick)
            }
            composerImpl.p(false)
            p_2.b(
                text,
                onClick as () -> Unit,
                null,
                ComposableSingletonsGuestMarketplaceScreenKt.trailingIcon as Function2<*, *, *>,
                false,
                null,
                null,
                composerImpl,
                3078,
                500,
            )
        }
    }
}
