/*
 * Shows a titled row of three equal-width shortcut buttons: calendar, maps and alerts. Each button
 * maps to a fixed page name and passes it to onOpenPage, which does the actual navigation, and the
 * item keeps no state. These strings are the only link to each destination, so they must stay in
 * step with the names the caller accepts.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsColors
import com.elveno.core.designsystem.SectionTitle

internal class ProfileShortcutsItem(
    private val onOpenPage: (String) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Column(
            modifier = Modifier.padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            SectionTitle("Plan and navigate")
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each button gets weight(1f), so the row splits equally after the two 10dp gaps.
                // The trailing lambda calls a companion helper with onOpenPage.
                HomeUtilityButton(
                    Icons.Filled.DateRange,
                    "Calendar",
                    NeighborsColors.Coral,
                    NeighborsColors.CoralSoft,
                    Modifier.weight(1f)
                ) { openCalendarPage(onOpenPage) }
                HomeUtilityButton(
                    Icons.Filled.Place,
                    "Google Maps",
                    NeighborsColors.Teal,
                    NeighborsColors.TealSoft,
                    Modifier.weight(1f)
                ) { openMapsPage(onOpenPage) }
                HomeUtilityButton(
                    Icons.Filled.Notifications,
                    "Alerts",
                    NeighborsColors.TealDark,
                    NeighborsColors.GoldSoft,
                    Modifier.weight(1f)
                ) { openNotificationsPage(onOpenPage) }
            }
        }
    }

    /**
     * The helpers take the callback as a parameter because companion members cannot reach the
     * instance's onOpenPage field.
     */
    companion object {
        private fun openCalendarPage(onOpenPage: (String) -> Unit) {
            onOpenPage("Calendar")
        }

        private fun openMapsPage(onOpenPage: (String) -> Unit) {
            // The button says "Google Maps" but the page requested is "Map & Directions". Changing
            // the label does not change the page key, and the reverse is also true.
            onOpenPage("Map & Directions")
        }

        private fun openNotificationsPage(onOpenPage: (String) -> Unit) {
            onOpenPage("Notifications")
        }
    }
}
