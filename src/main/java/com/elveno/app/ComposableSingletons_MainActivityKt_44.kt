/*
 * Shows the fixed label Hourly, taking no parameters or state.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletons_MainActivityKt_44: @Composable () -> Unit = {
    Text("Hourly")
}
