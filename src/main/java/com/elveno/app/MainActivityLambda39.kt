/*
 * A composable slot with no receiver that renders the fixed text "Title".
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda39 {
val lambda: @Composable () -> Unit = {
    Text(text = "Title")
}
}
