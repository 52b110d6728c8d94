/*
 * Supplies a reusable row-scoped composable that renders the single label "Reject".
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

internal object MainActivityLambda30 {
val lambda: @Composable RowScope.() -> Unit = {
    Text(text = "Reject")
}
}
