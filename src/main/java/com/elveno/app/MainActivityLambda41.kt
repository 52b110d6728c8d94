/*
 * Supplies a reusable row-scoped composable that renders the single label "Open dispute".
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda41 {
val lambda: @Composable RowScope.() -> Unit = {
    Text(text = "Open dispute")
}
}
