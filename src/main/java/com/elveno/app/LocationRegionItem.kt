package com.elveno.app

import N.m_2
import N.q_2
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class LocationRegionItem(
    private val items: List<BackendRegion>,
    private val onSelect: (BackendRegion) -> Unit,
    private val selectedRegion: String,
) : (LazyItemScope, Int, m_2?, Int) -> Unit {
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        composer: m_2?,
        `$changed`: Int,
    ) {
        var changed = `$changed`
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as q_2).f(`$this$items`)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            changed = changed or (if ((composer as q_2).d(index)) 32 else 16)
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 147) == 146 && (composer as q_2).B()) {
            (composer as q_2).P()
            return
        }
        val region = items[index]
        val composer = composer as q_2
        composer.U(1951352892)
        val modifier = androidx.compose.foundation.layout.b_2.i(Modifier, 18f, 0.0f, 2)
        composer.U(-1633490746)
        val invalid = composer.f(onSelect) or composer.f(region)
        var rememberedValue = composer.K()
        if (invalid || rememberedValue == N.l_2.a) {
            rememberedValue = RegionSelectAction(onSelect, region)
            composer.e0(rememberedValue)
        }
        composer.p(false)
        PhysicalCard(
            androidx.compose.foundation.a_2.f(modifier, false, null, rememberedValue as () -> Unit, 7),
            if (selectedRegion == region.displayName) {
                NeighborsColors.roseSoft
            } else {
                Color.White
            },
            V.h_2.b(304840802, RegionLabelContent(region, selectedRegion), composer),
            composer,
            384,
            0,
        )
        composer.p(false)
    }
}
