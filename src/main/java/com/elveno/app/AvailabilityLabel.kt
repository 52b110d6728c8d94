/*
 * Stateless composable lambda that emits the fixed Availability text label.
 */
package com.elveno.app

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val AvailabilityLabel: @Composable () -> Unit = {
    Text("Availability")
}
