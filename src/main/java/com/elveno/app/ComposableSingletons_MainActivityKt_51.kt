/*
 * Shows the fixed label ISO currency and holds no state.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletons_MainActivityKt_51: @Composable () -> Unit = {
    Text("ISO currency")
}
