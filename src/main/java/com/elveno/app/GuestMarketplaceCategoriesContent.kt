/*
 * Renders a lazy list of category cards for the guest marketplace. For each name in
 * visibleCategories it looks up matching stats in the service catalog state, builds a
 * GuestCategoryCard with a worker count and icon key, and wires the card's click to store that
 * category as the selected one. The list-content lambda is stored through the composer and rebuilt
 * only when h reports that visibleCategories changed. The catalog and selection holders are
 * captured as holders, so the per-item body reads their current values each time it runs.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import N.l_2
import N.m_2
import N.q_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

internal class GuestMarketplaceCategoriesContent(
    private val visibleCategories: List<String>,
    private val serviceCatalogDelegate: MutableState<BackendServiceCatalog?>,
    private val selectedCategoryDelegate: MutableState<String?>,
) : Function3<LazyItemScope, m_2, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: m_2, it: Int) {
        // Nothing changed: let the composer skip this group
        if ((it and 0x11) == 16 && (composer as q_2).B()) {
            (composer as q_2).P()
            return
        }
        val contentPadding = b_2.a(2, 18)
        // Adjacent cards are separated by 12 dp.
        val arrangement = Arrangement.spacedBy(12.dp)
        val composerImpl = composer as q_2
        composerImpl.U(-1746271574)
        // Only the category list is checked here. The two state holders are captured as
        // references, so a new catalog or selection value does not rebuild this list content.
        val categoriesChanged = composerImpl.h(visibleCategories)
        val visible = visibleCategories
        val catalogDelegate = serviceCatalogDelegate
        val selectedDelegate = selectedCategoryDelegate
        var rowContent = composerImpl.K()
        if (categoriesChanged || rowContent === l_2.a) {
            rowContent = { lazyRow: LazyListScope ->
                val itemContentType: (String) -> Any? = { null }
                lazyRow.A(
                    visible.size,
                    null,
                    { index: Int -> itemContentType(visible[index]) },
                    V.c_2(
                        -632812321,
                        { itemScope: LazyItemScope, index: Int, itemComposer: m_2, itemChanged: Int ->
                            var dirty = itemChanged
                            // The itemScope field uses the 2 and 4 bits, and index uses the 16 and
                            // 32 bits. When the caller left a field unset, it is filled from f or
                            // d, giving 4 or 2, and 32 or 16.
                            if ((itemChanged and 6) == 0) {
                                dirty = (if ((itemComposer as q_2).f(itemScope)) 4 else 2) or itemChanged
                            }
                            if ((itemChanged and 0x30) == 0) {
                                dirty = dirty or (if ((itemComposer as q_2).d(index)) 32 else 16)
                            }
                            val itemComposerImpl = itemComposer as q_2
                            // The mask 0x93 is 128+16+2+1. A dirty value of 146 (128+16+2) passes
                            // the test, while 162 (128+32+2, index reported changed) masks to 130
                            // and fails.
                            if ((dirty and 0x93) == 146 && itemComposerImpl.B()) {
                                itemComposerImpl.P()
                            } else {
                                val category = visible[index]
                                itemComposerImpl.U(870986538)
                                // If the catalog is null, or no category has an equal label, the
                                // card falls back to a worker count of 0.
                                val catalogStats = `GuestMarketplaceScreen$lambda$16`(catalogDelegate)
                                    ?.categories
                                    ?.find { it.label == category }
                                val workerCount = catalogStats?.workerCount ?: 0
                                // The catalog is searched a second time here. In both lookups the
                                // first category with an equal label wins, and the category name
                                // itself becomes the icon key when nothing matches.
                                val iconKey = `GuestMarketplaceScreen$lambda$16`(catalogDelegate)
                                    ?.categories
                                    ?.find { it.label == category }
                                    ?.iconKey
                                    ?: category
                                val modifier = androidx.compose.foundation.layout.c_2.p(158)
                                itemComposerImpl.U(-1633490746)
                                val categoryChanged = itemComposerImpl.f(category)
                                var onClick = itemComposerImpl.K()
                                // The handler is keyed on category only. It writes through
                                // selectedDelegate, which stays fixed for the lifetime of the
                                // stored list content.
                                if (categoryChanged || onClick === l_2.a) {
                                    onClick = { `GuestMarketplaceScreen$lambda$20`(selectedDelegate, category) }
                                    itemComposerImpl.e0(onClick)
                                }
                                itemComposerImpl.p(false)
                                GuestCategoryCard(
                                    label = category,
                                    iconKey = iconKey,
                                    workerCount = workerCount,
                                    modifier = modifier,
                                    onClick = onClick as () -> Unit,
                                    composer = itemComposerImpl,
                                    i = 3072,
                                )
                                // This p(false) pairs with the U(870986538) call made before the
                                // catalog lookups.
                                itemComposerImpl.p(false)
                            }
                        },
                        true,
                    ),
                )
            }
            composerImpl.e0(rowContent)
        }
        composerImpl.p(false)
        // The stored or freshly built rowContent is passed along with the padding and spacing
        // computed above.
        q1.c_2.b(
            null,
            null,
            contentPadding,
            arrangement,
            null,
            null,
            false,
            rowContent as (LazyListScope) -> Unit,
            composerImpl,
            24960,
            235,
        )
    }
}
