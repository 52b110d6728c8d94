package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Has no receiver, so it fits slots typed as plain () -> Unit.
 */
internal object MainActivityLambda32 {
val lambda: @Composable () -> Unit = {
    Text(text = "About your service")
}
}
