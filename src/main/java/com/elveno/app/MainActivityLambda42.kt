/*
 * A composable slot with no receiver that renders "Phone repair technician".
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda42 {
val lambda: @Composable () -> Unit = {
    Text(text = "Phone repair technician")
}
}
