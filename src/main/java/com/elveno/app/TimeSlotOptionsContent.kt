/*
 * Fills a dropdown menu with one item per entry of availabilityTimeSlots, each labelled by
 * TimeSlotOptionLabel. Choosing an item passes its slot string to onValueChange, then sets
 * expanded to false through timeSlotDropdownSetExpanded, which closes the menu.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState
import N.m_2
import N.q_2
import androidx.compose.foundation.layout.ColumnScope

internal class TimeSlotOptionsContent(
    private val onValueChange: (String) -> Unit,
    private val expanded: MutableState<Boolean>,
) : (ColumnScope, m_2, Int) -> Unit {
    override fun invoke(menuScope: ColumnScope, composer: m_2, changed: Int) {
        val composerImpl = composer as q_2
        if ((changed and 0x11) == 16 && composerImpl.B()) {
            composerImpl.P()
            return
        }
        // Items follow the list order; an empty list gives an empty menu, and duplicate strings
        // give duplicate items.
        for (option in availabilityTimeSlots) {
            val text = V.h_2.b(1886450524, TimeSlotOptionLabel(option), composer)
            composerImpl.U(-1746271574)
            // option is checked too, because each item's lambda captures its own slot string.
            val invalid = composerImpl.f(onValueChange) or composerImpl.f(option) or composerImpl.f(expanded)
            var onClick = composerImpl.K()
            if (invalid || onClick === N.l_2.a) {
                onClick = {
                    onValueChange(option)
                    timeSlotDropdownSetExpanded(expanded, false)
                }
                composerImpl.e0(onClick)
            }
            composerImpl.p(false)
            K.p_2.b(text, onClick as () -> Unit, null, null, false, null, null, composerImpl, 6, 508)
        }
    }
}
