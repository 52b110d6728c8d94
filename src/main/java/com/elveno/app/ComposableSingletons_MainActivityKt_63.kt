/*
 * Shows the fixed label Budget with no parameters or state.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletons_MainActivityKt_63: @Composable () -> Unit = {
    Text("Budget")
}
