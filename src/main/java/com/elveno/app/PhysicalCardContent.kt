/*
 * Builds the contents of a card as one horizontal row with three children: a 44-unit box holding a
 * coral admin icon, a column with a bold title over a muted subtitle that takes the leftover
 * width, and a muted back arrow turned half a turn. Each node is opened with Y(). Depending on O_3
 * it then goes through l(nodeConstructor) or h0(), and it is given its policy, locals, key hash
 * and modifier through setters read from y0.j_2. Each node is paired with a later p(true). The row
 * opens first and closes last, and the box and column are each closed before the next sibling
 * starts.
 */
package com.elveno.app

import K.H0_2
import N.m_2
import N.q_2
import V3.g_2
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.runtime.Applier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AdminPanelSettings
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope

internal object PhysicalCardContent : g_2<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        invoke(p1 as ColumnScope, p2 as m_2, (p3 as Number).toInt())
        return Unit
    }

    /**
     * For each of the three nodes, the key hash P and locals m() are read and the modifier is
     * materialized before that node's Y() call.
     */
    fun invoke(cardScope: ColumnScope, composer: m_2, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        // Row holding the icon box, the title column and the trailing arrow
        val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
        val startArrangement: Arrangement.Horizontal = Arrangement.Start
        val spacedArrangement = Arrangement.spacedBy(12f.dp)
        val modifier = Modifier
        // The policy is built from the 12 dp spacing and vertical centering, so the box, column
        // and arrow sit 12 dp apart, centered on one line.
        val rowPolicy = w.f0_2.b(spacedArrangement, verticalAlignment, composer, 54)
        val composerImpl = composer as q_2
        // Kept for comparison with K() once the node is set up.
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = composer.materialize(modifier)
        // Read once and reused for the box and column nodes, as are the four setters read below.
        val nodeConstructor = y0.j_2.b
        val applier: Applier<*> = composerImpl.a
        composerImpl.Y()
        // When O_3 is true, l is called with the node constructor; otherwise h0 is called. The
        // setters that follow run in both cases.
        if (composerImpl.O_3) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = y0.j_2.f
        N.d_2.T(composer, setMeasurePolicy, rowPolicy)
        val setLocals = y0.j_2.e
        N.d_2.T(composer, setLocals, rowLocals)
        val setCompositeKeyHash = y0.j_2.g
        // The hash is written only when O_3 is true or K() differs from rowKeyHash, so an
        // unchanged hash is not written again.
        if (composerImpl.O_3 || composerImpl.K() != rowKeyHash) {
            ComposeNodeSupport.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = y0.j_2.d
        // For every node here, the modifier setter runs last, after the policy, locals and key
        // hash.
        N.d_2.T(composer, setModifier, rowModifier)

        // Rounded icon box
        val iconBoxModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.l(modifier, 44f).clip(RoundedCornerShape(8f.dp)),
            Color.White,
            RectangleShape,
        )
        // Center alignment places the icon in the middle of the 44-unit box.
        val boxPolicy = w.n_2.e(Alignment.Center, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.m()
        // The sized, clipped chain built above is materialized with this composer, and the result
        // is what the modifier setter stores for the box.
        val boxModifier = composer.materialize(iconBoxModifier)
        composerImpl.Y()
        if (composerImpl.O_3) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        N.d_2.T(composer, setMeasurePolicy, boxPolicy)
        N.d_2.T(composer, setLocals, boxLocals)
        if (composerImpl.O_3 || composerImpl.K() != boxKeyHash) {
            ComposeNodeSupport.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        N.d_2.T(composer, setModifier, boxModifier)
        val boxIcon = Icons.Rounded.AdminPanelSettings
        val colors = NeighborsColors.INSTANCE
        // Tinted coral from the same NeighborsColors instance that later supplies the ink and
        // muted colors. The second argument is null.
        H0_2.a(boxIcon, null, null, colors.getCoral_0d7_KjU(), composer, 48, 4)
        // Pairs with the box's Y(), and the column's reads begin only after it.
        composerImpl.p(true)

        // Title column filling the remaining width
        val weight = 1.0f
        // NaN also fails the greater-than test, so it throws just as 0 or a negative weight would.
        // With 1.0 the check passes.
        if (!(weight > 0.0)) {
            throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
        }
        // Only Float.POSITIVE_INFINITY can exceed Float.MAX_VALUE, and it is capped to it. A
        // weight of 1.0 is kept as is, and it is the only weight in the row.
        val weightElement = LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
        // Top arrangement with start alignment stacks the title above the subtitle, both aligned
        // to the start edge.
        val columnPolicy = w.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = composer.materialize(weightElement)
        composerImpl.Y()
        if (composerImpl.O_3) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        N.d_2.T(composer, setMeasurePolicy, columnPolicy)
        N.d_2.T(composer, setLocals, columnLocals)
        if (composerImpl.O_3 || composerImpl.K() != columnKeyHash) {
            ComposeNodeSupport.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        N.d_2.T(composer, setModifier, columnModifier)
        // The title string is passed with the ink color and FontWeight.Bold. It comes before the
        // subtitle call, so it is the column's first entry.
        K.F2_2.b(
            "Admin trust center", null, colors.getInk_0d7_KjU(), 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 196614, 0, 131034,
        )
        // The subtitle is passed with the muted color and q0.c_2.z(12) as the fourth argument.
        K.F2_2.b(
            "Reviews, disputes and restrictions", null, colors.getMuted_0d7_KjU(), q0.c_2.z(12), null, 0L, null,
            0L, 0, false, 0, 0, null, composer, 3078, 0, 131058,
        )
        // Pairs with the column's Y(). Moving it below the arrow call would put the arrow inside
        // the column instead of the row.
        composerImpl.p(true)

        // Trailing arrow, rotated by 180 degrees
        val arrowIcon = Icons.AutoMirrored.Rounded.ArrowBack
        // Same muted color as the subtitle.
        val mutedColor = colors.getMuted_0d7_KjU()
        // The arrow is auto-mirrored, so it also flips in right-to-left layouts, and after the
        // half turn it points toward the end side in either direction. The second argument is
        // null.
        H0_2.a(
            arrowIcon,
            null,
            androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 180.0f, null, false, 130815),
            mutedColor,
            composer,
            432,
            0,
        )
        // Pairs with the row's Y(), the first node opened, and closes it after all three children.
        composerImpl.p(true)
    }
}
