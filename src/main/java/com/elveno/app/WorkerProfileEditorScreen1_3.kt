/*
 * Renders the price section of the worker profile editor as a column-scoped lambda. It draws a
 * heading, then a row whose weighted left side is a rate text field and whose weighted right side
 * is a column of selectable options, one each for PER_JOB and HOURLY. The base rate and rate type
 * are read through the two d0_2 delegates on every pass. Edits flow back through onBaseRateChanged
 * and onRateTypeSelected into the matching setters. Each callback is created once and reused until
 * the delegate it captures changes.
 */
package com.elveno.app

import N.d0_2
import N.l_2
import N.m_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AttachMoney
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

/**
 * Holds the two delegates for the lambda's lifetime, and invoke reads them again on each call, so
 * the row always shows the latest rate and selection.
 */
@Suppress("FunctionNaming", "Detekt")
internal class WorkerProfileEditorScreen1_3(
    private val baseRateDelegate: d0_2,
    private val rateTypeDelegate: d0_2,
) : (ColumnScope, m_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(physicalCard: ColumnScope, composer: m_2, changed: Int) {
        // When changed masked with 0x11 equals 16 and B() reports true, only P() runs and the
        // method returns, so neither the heading nor the row is emitted on this pass.
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as N.q_2
            if (skippingComposer.B()) {
                skippingComposer.P()
                return
            }
        }

        WorkerEditorHeading(Icons.Rounded.AttachMoney, "Price", "Your starting rate", composer, 432)

        val emptyModifier = Modifier
        val rowMeasurePolicy = w.f0_2.b(Arrangement.spacedBy(10f.dp), Alignment.Top, composer, 54)
        val composerImpl = composer as N.q_2
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = composer.materialize(emptyModifier)
        val nodeFactory = y0.j_2.b
        // Emits the row layout node holding the rate field and the rate type options.
        composerImpl.Y()
        // O_3 chooses between l(nodeFactory) and h0(). The setters after this apply to whichever
        // node that branch leaves current, so they must come after it.
        if (composerImpl.O_3) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = y0.j_2.f
        N.d_2.T(composer, setMeasurePolicy, rowMeasurePolicy)
        val setLocals = y0.j_2.e
        N.d_2.T(composer, setLocals, rowLocals)
        val setKeyHash = y0.j_2.g
        // The key hash is written only when O_3 is set or K() no longer matches the hash read
        // before Y(), not on every pass.
        if (composerImpl.O_3 || composerImpl.K() != rowKeyHash) {
            ComposerHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier = y0.j_2.d
        N.d_2.T(composer, setModifier, rowModifier)

        val rowScope = w.i0_2.a
        val baseRate = workerProfileEditorBaseRate(baseRateDelegate)
        val fieldModifier = rowScope.b(emptyModifier, 1.0f)
        composerImpl.U(5004770)
        val baseRateChanged = composerImpl.f(baseRateDelegate)
        var onBaseRateChange = composerImpl.K()
        val empty = l_2.a
        // A new change lambda is built and stored with e0 only when f reports the delegate changed
        // or the slot read by K() is still l_2.a. Otherwise the stored lambda is reused, so the
        // field keeps the same callback across passes.
        if (baseRateChanged || onBaseRateChange === empty) {
            onBaseRateChange = { it: String -> onBaseRateChanged(baseRateDelegate, it) }
            composerImpl.e0(onBaseRateChange)
        }
        composerImpl.p(false)
        K.k1_2.a(
            baseRate, onBaseRateChange as (String) -> Unit, fieldModifier, false, null,
            `ComposableSingletons$MainActivityKt`.`lambda$1981434145`,
            null, null, null, null, null, null, true, 0, 0, null, null, composer, 1572864, 12582912, 8257464,
        )

        val optionsModifier = rowScope.b(emptyModifier, 1.0f)
        val columnMeasurePolicy = w.r_2.a(Arrangement.spacedBy(6f.dp), Alignment.Start, composer, 6)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = composer.materialize(optionsModifier)
        // Emits the column layout node holding the rate type options.
        composerImpl.Y()
        if (composerImpl.O_3) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        N.d_2.T(composer, setMeasurePolicy, columnMeasurePolicy)
        N.d_2.T(composer, setLocals, columnLocals)
        if (composerImpl.O_3 || composerImpl.K() != columnKeyHash) {
            ComposerHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        N.d_2.T(composer, setModifier, columnModifier)
        composerImpl.U(-763352644)
        // Two options in fixed order. An option is selected only when the stored rate type equals
        // its string exactly, so any other stored value leaves both unselected.
        for (option in listOf("PER_JOB", "HOURLY")) {
            val selected = workerProfileEditorRateType(rateTypeDelegate) == option
            composerImpl.U(-1633490746)
            // Keyed on both the delegate and the option string, so each of the two options keeps
            // its own stored onSelect.
            val optionChanged = composerImpl.f(rateTypeDelegate) or composerImpl.f(option)
            var onSelect = composerImpl.K()
            if (optionChanged || onSelect === empty) {
                onSelect = { onRateTypeSelected(rateTypeDelegate, option) }
                composerImpl.e0(onSelect)
            }
            composerImpl.p(false)
            K.m0_2.c(
                selected, onSelect as () -> Unit,
                V.h_2.b(1532129704, WorkerProfileEditorScreen1_3_1_2_1_2(option), composer),
                androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f), false, null, null, null, null, null,
                composer, 3456, 4080,
            )
        }
        // These three calls balance, in reverse order, the U before the loop and the two Y calls
        // that opened the column and the row.
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.p(true)
    }

    private fun onBaseRateChanged(
        baseRateDelegate: d0_2,
        it: String,
    ) {
        // Input is cut to its first 30 characters before it is stored. For example, a 45-character
        // paste stores only the first 30, and shorter input is stored as is.
        setWorkerProfileBaseRate(baseRateDelegate, it.take(30))
    }

    private fun onRateTypeSelected(
        rateTypeDelegate: d0_2,
        option: String,
    ) {
        setWorkerProfileRateType(rateTypeDelegate, option)
    }
}
