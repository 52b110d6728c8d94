/*
 * Renders the hours section of the worker profile editor: a heading, then a row holding the
 * current availability text beside an edit button. The text is read through availabilityDelegate
 * on each pass. Pressing the button only sets the picker flag to true through
 * showAvailabilityPickerDelegate, and nothing here sets it back to false. Showing and hiding the
 * picker is left to whatever reads that flag.
 */
package com.elveno.app

import N.d0_2
import N.l_2
import N.m_2
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

@Suppress("FunctionNaming", "Detekt")
internal class WorkerProfileEditorScreen1_5(
    private val showAvailabilityPickerDelegate: d0_2,
    private val availabilityDelegate: d0_2,
) : (ColumnScope, m_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(physicalCard: ColumnScope, composer: m_2, changed: Int) {
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as N.q_2
            if (skippingComposer.B()) {
                skippingComposer.P()
                return
            }
        }

        WorkerEditorHeading(Icons.Rounded.Schedule, "Hours", "Availability", composer, 432)

        val emptyModifier = Modifier
        val rowMeasurePolicy = w.f0_2.b(Arrangement.spacedBy(10f.dp), Alignment.CenterVertically, composer, 54)
        val composerImpl = composer as N.q_2
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = composer.materialize(emptyModifier)
        val nodeFactory = y0.j_2.b
        // Emits the row layout node holding the availability text and the edit button.
        composerImpl.Y()
        if (composerImpl.O_3) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        N.d_2.T(composer, y0.j_2.f, rowMeasurePolicy)
        N.d_2.T(composer, y0.j_2.e, rowLocals)
        val setKeyHash = y0.j_2.g
        if (composerImpl.O_3 || composerImpl.K() != rowKeyHash) {
            ComposerHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        N.d_2.T(composer, y0.j_2.d, rowModifier)

        val availability = workerProfileAvailability(availabilityDelegate)
        val inkColor = NeighborsColors.Ink
        val weight = 1.0f
        // Weight is fixed at 1.0f, so this check always passes and the clamp below leaves the
        // value unchanged. The text fills whatever width the button leaves.
        require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
        K.F2_2.b(
            availability,
            LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
            inkColor, 0L, null, 0L, null, 0L, 0, false, 2, 0, null, composer, 0, 3072, 122872,
        )
        composerImpl.U(5004770)
        val pickerKeyChanged = composerImpl.f(showAvailabilityPickerDelegate)
        var onEdit = composerImpl.K()
        // The edit callback is rebuilt only when the picker delegate changes or the stored slot is
        // still l_2.a, so the button keeps the same lambda across passes.
        if (pickerKeyChanged || onEdit === l_2.a) {
            onEdit = { onShowAvailabilityPicker(showAvailabilityPickerDelegate) }
            composerImpl.e0(onEdit)
        }
        composerImpl.p(false)
        K.t1_2.f(
            onEdit as () -> Unit, null, false, null, null, null, null,
            `ComposableSingletons$MainActivityKt`.`lambda$_426409465`,
            composer, 805306368, 510,
        )
        // Balances the Y call that opened the row, so the row node is closed after both the text
        // and the button are inside it.
        composerImpl.p(true)
    }

    private fun onShowAvailabilityPicker(
        showAvailabilityPickerDelegate: d0_2,
    ) {
        setWorkerProfileShowAvailabilityPicker(showAvailabilityPickerDelegate, true)
    }
}
