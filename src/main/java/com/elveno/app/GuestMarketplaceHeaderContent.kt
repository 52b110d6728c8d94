/*
 * Renders the marketplace header item. It reads the region list, the selected region id and the
 * menu-open flag from their state holders and passes them to GuestHeader with two callbacks. The
 * dismiss callback writes its Boolean into regionMenuOpenDelegate and is built only when the
 * stored slot holds l_2.a, with no key check. The region-picked callback is a StringPostDispatch
 * over the selected-id and menu-open holders.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import N.l_2
import N.m_2
import N.q_2
import androidx.compose.foundation.lazy.LazyItemScope

internal class GuestMarketplaceHeaderContent(
    private val selectedRegionIdDelegate: MutableState<String>,
    private val onSignIn: () -> Unit,
    private val regionsDelegate: MutableState<List<BackendRegion>>,
    private val regionMenuOpenDelegate: MutableState<Boolean>,
) : Function3<LazyItemScope, m_2, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: m_2, it: Int) {
        // Nothing changed: let the composer skip this group
        if ((it and 0x11) == 16 && (composer as q_2).B()) {
            (composer as q_2).P()
            return
        }
        val regions = `GuestMarketplaceScreen$lambda$3`(regionsDelegate)
        val selectedRegionId = `GuestMarketplaceScreen$lambda$7`(selectedRegionIdDelegate)
        val regionMenuOpen = `GuestMarketplaceScreen$lambda$10`(regionMenuOpenDelegate)
        val composerImpl = composer as q_2
        composerImpl.U(5004770)
        var onDismiss = composerImpl.K()
        if (onDismiss === l_2.a) {
            // The Boolean supplied by GuestHeader is stored as is, not forced to false.
            onDismiss = { open: Boolean -> `GuestMarketplaceScreen$lambda$11`(regionMenuOpenDelegate, open) }
            composerImpl.e0(onDismiss)
        }
        composerImpl.p(false)
        composerImpl.U(-1633490746)
        // Only the selected-id holder is checked, even though regionMenuOpenDelegate is also
        // captured. A different menu-open holder would therefore not rebuild this callback.
        val selectedChanged = composerImpl.f(selectedRegionIdDelegate)
        var onRegionPicked = composerImpl.K()
        if (selectedChanged || onRegionPicked === l_2.a) {
            onRegionPicked = StringPostDispatch(selectedRegionIdDelegate, regionMenuOpenDelegate, 0)
            composerImpl.e0(onRegionPicked)
        }
        composerImpl.p(false)
        GuestHeader(
            regions = regions,
            selectedRegionId = selectedRegionId,
            regionMenuOpen = regionMenuOpen,
            onRegionMenuDismiss = onDismiss as (Boolean) -> Unit,
            onRegionPicked = onRegionPicked as (String) -> Unit,
            onSignIn = onSignIn,
            composer = composerImpl,
            i = 3072,
        )
    }
}
