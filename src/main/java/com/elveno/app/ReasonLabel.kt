/*
 * Stateless composable lambda that emits the fixed optional reason field label.
 */
package com.elveno.app

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val ReasonLabel: @Composable () -> Unit = {
    Text("Reason (optional)")
}
