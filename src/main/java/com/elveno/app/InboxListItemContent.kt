/*
 * Builds the inbox header as one lazy-list item: a column holding a title row (forum icon box,
 * title and subtitle, optional unread pill), a full-width search field and a row of status filter
 * chips. Each layout node is emitted by hand in the same order: read key hash, locals and
 * modifier, open the node with Y(), create or reuse it, set measure policy, locals, key hash and
 * modifier, emit children, then close with p(true). The search text and the selected filter live
 * in the two state holders passed in. Their setters are stored in the composer and rebuilt only
 * when the holder changes. The companion functions cap query edits at 80 characters and fill the
 * filter row with four fixed chips.
 */
package com.elveno.app

import N.d0_2
import N.m_2
import androidx.compose.foundation.layout.c_2
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.StatusPill
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Forum
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement

internal class InboxListItemContent(
    private val queryState: d0_2,
    private val filterState: d0_2,
    private val unreadCount: Int,
) : V3.g_2<Any?, Any?, Any?, Any?> {
    /**
     * Generic entry point: unboxes the item scope, composer and changed flags and delegates to the
     * typed overload.
     */
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        invoke(item as LazyItemScope, composer as m_2, (changed as Number).toInt())
        return Unit
    }

    fun invoke(item: LazyItemScope, composer: m_2, changed: Int) {
        // Nothing changed and the composer can skip this group
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as N.q_2
            // If B() returns false, the whole header is composed again even though the flags
            // reported no change.
            if (skippingComposer.B()) {
                skippingComposer.P()
                return
            }
        }
        val modifier = Modifier
        val fullWidth = c_2.d(modifier, 1.0f)
        val headerBackground = Color.White
        val defaultShape = RectangleShape
        val headerModifier = androidx.compose.foundation.layout.b_2.h(
            androidx.compose.foundation.a_2.b(fullWidth, headerBackground, defaultShape),
            18f,
            20f,
        )
        val columnArrangement = Arrangement.spacedBy(14f.dp)
        val start = Alignment.Start

        // Header column: title row, search field and status filters
        val columnPolicy = w.r_2.a(columnArrangement, start, composer, 6)
        val composerImpl = composer as N.q_2
        // Key hash, locals and the materialized modifier are read before Y() opens the node, and
        // are then written into it in the steps below.
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = composer.materialize(headerModifier)
        val nodeConstructor = y0.j_2.b
        composerImpl.Y()
        // O_3 true means new content is being inserted, so the node is built with the constructor;
        // otherwise the existing node is reused through h0().
        if (composerImpl.O_3) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = y0.j_2.f
        N.d_2.T(composer, setMeasurePolicy, columnPolicy)
        val setLocals = y0.j_2.e
        N.d_2.T(composer, setLocals, columnLocals)
        val setKeyHash = y0.j_2.g
        // The key hash is written only on insert or when the stored value differs from the current
        // one.
        if (composerImpl.O_3 || composerImpl.K() != columnKeyHash) {
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = y0.j_2.d
        N.d_2.T(composer, setModifier, columnModifier)

        // Title row
        val centerVertically = Alignment.CenterVertically
        // The title row spaces its children 12 dp apart and centers them vertically.
        val rowPolicy = w.f0_2.b(Arrangement.spacedBy(12f.dp), centerVertically, composer, 54)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = composer.materialize(modifier)
        composerImpl.Y()
        if (composerImpl.O_3) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        N.d_2.T(composer, setMeasurePolicy, rowPolicy)
        N.d_2.T(composer, setLocals, rowLocals)
        if (composerImpl.O_3 || composerImpl.K() != rowKeyHash) {
            ComposeHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        N.d_2.T(composer, setModifier, rowModifier)

        // Icon box
        val iconBoxSize = c_2.l(modifier, 54f)
        val smallSpacing = 8f
        // The same 8 dp rounded shape is passed to q0.c_2.O and to clip, and the coral-soft
        // background is added after the clip, so it stays inside the rounded corners.
        val iconBoxClip = q0.c_2.O(iconBoxSize, 4f, RoundedCornerShape(smallSpacing.dp), 28)
            .clip(RoundedCornerShape(smallSpacing.dp))
        val iconBoxModifier = androidx.compose.foundation.a_2.b(iconBoxClip, NeighborsColors.coralSoft, defaultShape)
        val iconBoxPolicy = w.n_2.e(Alignment.Center, false)
        val iconBoxKeyHash = composerImpl.P
        val iconBoxLocals = composerImpl.m()
        val iconBoxMaterialized = composer.materialize(iconBoxModifier)
        composerImpl.Y()
        if (composerImpl.O_3) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        N.d_2.T(composer, setMeasurePolicy, iconBoxPolicy)
        N.d_2.T(composer, setLocals, iconBoxLocals)
        if (composerImpl.O_3 || composerImpl.K() != iconBoxKeyHash) {
            ComposeHelpers.setCompositeKeyHash(iconBoxKeyHash, composerImpl, iconBoxKeyHash, setKeyHash)
        }
        N.d_2.T(composer, setModifier, iconBoxMaterialized)
        val icon = Icons.Rounded.Forum
        K.H0_2.a(icon, null, c_2.l(modifier, 29f), NeighborsColors.coral, composer, 432, 0)
        // Closes the icon box node; each of the four Y() calls in this method is matched by one
        // p(true), innermost first.
        composerImpl.p(true)

        // Title texts, weighted to fill the row
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
        }
        // The weight is clamped to Float.MAX_VALUE, so 1.0 stays 1.0; the true flag asks the text
        // column to fill the width the row gives it.
        val weightModifier = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
        val titlesPolicy = w.r_2.a(Arrangement.Top, start, composer, 0)
        val titlesKeyHash = composerImpl.P
        val titlesLocals = composerImpl.m()
        val titlesModifier = composer.materialize(weightModifier)
        composerImpl.Y()
        if (composerImpl.O_3) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        N.d_2.T(composer, setMeasurePolicy, titlesPolicy)
        N.d_2.T(composer, setLocals, titlesLocals)
        if (composerImpl.O_3 || composerImpl.K() != titlesKeyHash) {
            ComposeHelpers.setCompositeKeyHash(titlesKeyHash, composerImpl, titlesKeyHash, setKeyHash)
        }
        N.d_2.T(composer, setModifier, titlesModifier)
        K.F2_2.b(
            "Inbox", null, NeighborsColors.ink, q0.c_2.z(28), FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 199686, 0, 131026,
        )
        K.F2_2.b(
            "Every conversation keeps its job context", null, NeighborsColors.muted, q0.c_2.z(13), null, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058,
        )
        composerImpl.p(true)
        // The pill gets its own group so it can appear or disappear between compositions; a count
        // of 3 shows "3 new", while 0 or less shows nothing.
        composerImpl.U(350294359)
        if (unreadCount > 0) {
            com.elveno.core.designsystem.NeighborsThemeKt.StatusPill_FNF3uiM("$unreadCount new", null, NeighborsColors.INSTANCE.getGoldSoft_0d7_KjU(), composer, 0, 2)
        }
        // p(false) ends the pill group and the following p(true) closes the title row.
        composerImpl.p(false)
        composerImpl.p(true)

        // Search field
        val query = inboxQueryText(queryState)
        val fieldModifier = c_2.d(modifier, 1.0f)
        // The setter is stored in the composer and rebuilt only when queryState changes or the
        // slot still holds the empty marker.
        composerImpl.U(5004770)
        val queryChanged = composerImpl.f(queryState)
        var queryCallback = composerImpl.K()
        val empty = N.l_2.a
        if (queryChanged || queryCallback === empty) {
            queryCallback = StringStateSetter(queryState, 23)
            composerImpl.e0(queryCallback)
        }
        val onQueryChange = queryCallback as V3.d_2
        composerImpl.p(false)
        val singletons = `ComposableSingletons$MainActivityKt`
        // The field receives the current query and the stored setter; the two ComposableSingletons
        // lambdas fill its composable slots and are shared instances rather than rebuilt on each
        // call.
        K.k1_2.a(
            query, onQueryChange, fieldModifier, false, null, null,
            singletons.`lambda$_2137100915`,
            singletons.`lambda$_45571378`,
            null, null, null, null, true, 0, 0, null, null, composer, 113246592,
            12582912, 8257144,
        )

        // Status filter row
        val filterSpacing = ComposeHelpers.spacingInGroup(smallSpacing, composerImpl, 5004770)
        // The filter setter follows the same storing rule, keyed on filterState.
        val filterChanged = composerImpl.f(filterState)
        var filterCallback = composerImpl.K()
        if (filterChanged || filterCallback === empty) {
            filterCallback = StringStateSetter(filterState, 24)
            composerImpl.e0(filterCallback)
        }
        val filterRowContent = filterCallback as V3.d_2
        composerImpl.p(false)
        q1.c_2.b(null, null, null, filterSpacing, null, null, false, filterRowContent, composer, 24576, 239)
        // Closes the header column, the first node opened in this method.
        composerImpl.p(true)
    }

    companion object {
        @JvmStatic
        fun onQueryChange(queryState: d0_2, text: String): Unit {
            // Each edit is stored as the result of take(80), not as the raw text.
            setInboxQueryText(queryState, text.take(80))
            return Unit
        }

        @JvmStatic
        fun filterRowContent(filterState: d0_2, lazyRow: LazyListScope): Unit {
            // The chips appear in this fixed order, and count follows the size of this list.
            val filters = listOf("All", "Unread", "Active", "Done")
            val defaultContentType = LazyRowNullContentType
            val count = filters.size
            // Content types are looked up per index over filters, starting from
            // LazyRowNullContentType.
            val contentType = LazyRowContentTypeLookup(defaultContentType, filters)
            // The unchecked cast requires filterState to hold a MutableState<String>, which the
            // chip content receives.
            @Suppress("UNCHECKED_CAST") val chips = InboxItemContent(filters, filterState as androidx.compose.runtime.MutableState<String>)
            val chipContent: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit = { chips(this, it) }
            val content = V.c_2(-632812321, chipContent, true)
            // Emits one row item per label, four in all, with null passed as the key function.
            lazyRow.A(count, null, contentType, content)
            return Unit
        }
    }
}
