/*
 * Supplies a reusable row-scoped composable that renders the single label "Close".
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MainActivityLambda40 {
val lambda: @Composable RowScope.() -> Unit = {
    Text(text = "Close")
}
}
