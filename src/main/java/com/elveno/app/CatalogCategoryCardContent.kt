/*
 * Builds one catalog category's card as nested layout nodes: a header row, a column inside it, and
 * one more row per service. Each node receives a measure policy, a composition-local map, a
 * composite key hash and a materialized modifier, always through the same y0.j_2 setters and in
 * that order. The category's archive action and each service's archive action both send a code
 * string to the one onCatalogArchive callback: the category's code from the header, or the item's
 * code from a service row. The archive lambdas are cached between calls and rebuilt only when
 * their inputs report a change.
 */
package com.elveno.app

import N.l_2
import N.m_2
import N.q_2

import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.NeighborsThemeKt

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope

/**
 * Card body for one catalog category: a header row with label, service count and archive button,
 * then one row per service. It is typed as (ColumnScope, m_2?, Int) -> Unit so it can be handed over as a
 * content lambda.
 */
class CatalogCategoryCardContent(
    private val category: BackendServiceCatalogCategory,
    private val onCatalogArchive: (String) -> Unit,
) : (ColumnScope, m_2?, Int) -> Unit {

    companion object {

        /**
         * Sends category.code to the callback and nothing else. Keeping this outside the lambda
         * means the cached lambda captures only the callback and the category.
         */
        internal fun archiveCategory(onCatalogArchive: (String) -> Unit, category: BackendServiceCatalogCategory): Unit {
            onCatalogArchive.invoke(category.code); return Unit
        }

        /**
         * Same as archiveCategory but for a single service, so a row's action sends that item's
         * own code rather than the category's.
         */
        internal fun archiveItem(onCatalogArchive: (String) -> Unit, item: BackendServiceCatalogItem): Unit {
            onCatalogArchive.invoke(item.code); return Unit
        }
    }

    /**
     * Each call either returns early or emits the whole card. The node sequence below runs once
     * for the header row, once for its column, and once per service.
     */
    override fun invoke(physicalCard: ColumnScope, p1: m_2?, p2: Int) {
        // Nothing changed and the composer allows skipping: reuse the previous content.
        if ((p2 and 0x11) == 16) {
            // For p2 = 16 the mask gives 16 and this check runs; p2 = 17 gives 17 and p2 = 0 gives
            // 0, so both go straight to building the card.
            val current = p1 as q_2
            if (current.B()) {
                current.P()
                return
            }
        }
        val alignment = Alignment.CenterVertically
        val modifier = Modifier
        // Takes Arrangement.Start and the shared vertical alignment. The same call with the same
        // inputs is repeated for every service row below.
        val rowMeasurePolicy = w.f0_2.b(Arrangement.Start, alignment, p1, 48)
        val composer = p1 as q_2
        // The key hash and local map are read before composer.Y() and the node branch, then
        // applied once the node has been set up.
        val currentCompositeKeyHash = composer.P
        val currentCompositionLocalMap = composer.m()
        val rowModifier = composer.materialize(modifier)
        val constructor = y0.j_2.b
        composer.Y()
        // composer.O_3 picks the branch: when it is true a node is made from constructor,
        // otherwise composer.h0() runs. The same flag also forces the key hash write below.
        if (composer.O_3) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        val setMeasurePolicy = y0.j_2.f
        // The setter values are read once from y0.j_2 and reused by the column and every service
        // row, so each node gets the same four setters in the same order.
        N.d_2.T(composer, setMeasurePolicy, rowMeasurePolicy)
        val setCompositionLocalMap = y0.j_2.e
        N.d_2.T(composer, setCompositionLocalMap, currentCompositionLocalMap)
        val setCompositeKeyHash = y0.j_2.g
        // The hash is written only when the flag is set or composer.K() differs from the captured
        // hash, so an unchanged hash is not written again.
        if (composer.O_3 || composer.K() != currentCompositeKeyHash) {
            AppUtils.applyTwoSteps(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = y0.j_2.d
        N.d_2.T(composer, setModifier, rowModifier)
        val rowScope = w.i0_2.a
        // The column's modifier comes from modifier and 1.0f through rowScope; each service label
        // below gets the same factor from the same call.
        val weighted = rowScope.b(modifier, 1.0f)
        val columnMeasurePolicy = w.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val columnCompositeKeyHash = composer.P
        val columnCompositionLocalMap = composer.m()
        val columnModifier = composer.materialize(weighted)
        composer.Y()
        if (composer.O_3) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        N.d_2.T(composer, setMeasurePolicy, columnMeasurePolicy)
        N.d_2.T(composer, setCompositionLocalMap, columnCompositionLocalMap)
        if (composer.O_3 || composer.K() != columnCompositeKeyHash) {
            AppUtils.applyTwoSteps(columnCompositeKeyHash, composer, columnCompositeKeyHash, setCompositeKeyHash)
        }
        N.d_2.T(composer, setModifier, columnModifier)
        val colors = NeighborsColors.INSTANCE
        K.F2_2.b(category.label, null, colors.getInk_0d7_KjU(), 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034)
        // The count comes from category.services.size. An empty list gives "0 services", and the
        // loop below then emits no rows.
        K.F2_2.b("${category.services.size} services", null, colors.getMuted_0d7_KjU(), q0.c_2.z(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
        composer.p(true)
        composer.U(-1633490746)
        // The action is rebuilt only when composer.f reports a change for the callback, composer.h
        // reports one for the category, or the stored value is identical to l_2.a. Otherwise the
        // earlier lambda is reused.
        val categoryChanged = composer.f(onCatalogArchive) or composer.h(category)
        var archiveCategoryAction = composer.K()
        if (categoryChanged || archiveCategoryAction === l_2.a) {
            archiveCategoryAction = { archiveCategory(onCatalogArchive, category) }
            composer.e0(archiveCategoryAction)
        }
        composer.p(false)
        K.t1_2.e(
            archiveCategoryAction as () -> Unit,
            null,
            false,
            null,
            `ComposableSingletons$MainActivityKt`.`lambda$1749026768`,
            composer,
            196608,
            30,
        )
        composer.p(true)
        // Rows follow the order of category.services. Each row repeats the header's node sequence
        // with its own captured hash, local map and modifier.
        for (item in category.services) {
            val itemModifier = androidx.compose.foundation.layout.b_2.i(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                0.0f,
                5.0f,
                1,
            )
            val itemMeasurePolicy = w.f0_2.b(Arrangement.Start, alignment, composer, 48)
            val itemCompositeKeyHash = composer.P
            val itemCompositionLocalMap = composer.m()
            val itemRowModifier = composer.materialize(itemModifier)
            composer.Y()
            if (composer.O_3) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            N.d_2.T(composer, setMeasurePolicy, itemMeasurePolicy)
            N.d_2.T(composer, setCompositionLocalMap, itemCompositionLocalMap)
            if (composer.O_3 || composer.K() != itemCompositeKeyHash) {
                AppUtils.applyTwoSteps(itemCompositeKeyHash, composer, itemCompositeKeyHash, setCompositeKeyHash)
            }
            N.d_2.T(composer, setModifier, itemRowModifier)
            K.F2_2.b(item.label, rowScope.b(modifier, 1.0f), colors.getInk_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064)
            // regulated and emergency are checked independently, each inside its own keyed group.
            // An item with both flags shows Licence first, then Urgent; an item with neither shows
            // no pill.
            composer.U(830440213)
            if (item.regulated) {
                NeighborsThemeKt.StatusPill_FNF3uiM("Licence", null, colors.getGoldSoft_0d7_KjU(), composer, 6, 2)
            }
            composer.p(false)
            composer.U(830443765)
            if (item.emergency) {
                NeighborsThemeKt.StatusPill_FNF3uiM("Urgent", null, colors.getCoralSoft_0d7_KjU(), composer, 6, 2)
            }
            composer.p(false)
            composer.U(-1633490746)
            // Unlike the header, the item is checked with composer.f. The lambda captures the
            // loop's item, so each row forwards its own code.
            val itemChanged = composer.f(onCatalogArchive) or composer.f(item)
            var archiveItemAction = composer.K()
            if (itemChanged || archiveItemAction === l_2.a) {
                archiveItemAction = { archiveItem(onCatalogArchive, item) }
                composer.e0(archiveItemAction)
            }
            composer.p(false)
            K.t1_2.e(
                archiveItemAction as () -> Unit,
                null,
                false,
                null,
                `ComposableSingletons$MainActivityKt`.`lambda$614634628`,
                composer,
                196608,
                30,
            )
            composer.p(true)
        }
    }
}
