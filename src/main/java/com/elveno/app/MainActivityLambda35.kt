/*
 * A composable slot with no receiver that renders the prompt "What do you need?".
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda35 {
val lambda: @Composable () -> Unit = {
    Text(
    text = "What do you need?",
    )
}
}
