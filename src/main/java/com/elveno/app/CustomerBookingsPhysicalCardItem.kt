/*
 * Wraps the bookings empty-state content in a PhysicalCard with 18dp horizontal padding. It passes
 * onPostJob and the filter state through unchanged.
 */
package com.elveno.app

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CustomerBookingsPhysicalCardItem(onPostJob: () -> Unit, filter: MutableState<String>) {
    PhysicalCard(modifier = Modifier.padding(horizontal = 18.dp)) {
        CustomerBookingsPhysicalCard(onPostJob, filter)
    }
}
