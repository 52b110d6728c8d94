/*
 * Emits one K.m0_2.c element per BackendRegion, passing it a selected flag that is true when
 * regionIdState equals that region's id, a click handler and a RegionOptionLabel. Each click
 * handler writes its region's id into regionIdState through selectRegion, so selecting one region
 * changes the flag for all on the next pass.
 */
package com.elveno.app

import N.d0_2
import N.l_2
import N.m_2
import V.h_2
import V3.g_2
import androidx.compose.foundation.layout.FlowRowScope

internal class RegionChipRow(
    private val regionsState: d0_2,
    private val regionIdState: d0_2
) : g_2<Any?, Any?, Any?, Any?> {
    companion object {
        /**
         * Only ever sets an id, so tapping the region that is already selected writes the same id
         * again and nothing clears the selection.
         */
        private fun selectRegion(regionIdState: d0_2, regionId: String) {
            OnboardingScreen_setRegionIdState(regionIdState, regionId)
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as FlowRowScope, p2 as m_2, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(flowRow: FlowRowScope, composer: m_2, changed: Int) {
        if ((changed and 0x11) != 16 || !(composer as N.q_2).B()) {
            val iterator = OnboardingScreen_getRegionsState(regionsState).iterator()
            val currentRegionIdState = regionIdState
            while (iterator.hasNext()) {
                val region = iterator.next()
                val regionId = region.id
                // Two regions with the same id are both shown as selected; an empty region list
                // emits nothing.
                val selected = OnboardingScreen_getRegionIdState(currentRegionIdState) == regionId
                val composerImpl = composer as N.q_2
                composerImpl.U(-1633490746)
                // The lambda is rebuilt when f() reports a change in the region id state or in the
                // region itself, or when K() yields l_2.a.
                val keysChanged = composerImpl.f(currentRegionIdState) or composerImpl.f(region)
                var onClick = composerImpl.K()
                if (keysChanged || onClick === l_2.a) {
                    onClick = V3.a_2 {
                        selectRegion(currentRegionIdState, region.id)
                        Unit
                    }
                    composerImpl.e0(onClick)
                }
                composerImpl.p(false)
                K.m0_2.c(
                    selected,
                    onClick as V3.a_2,
                    h_2.b(1365850827, RegionOptionLabel(region), composerImpl),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composerImpl,
                    384,
                    4088,
                )
            }
        } else {
            (composer as N.q_2).P()
        }
    }
}
