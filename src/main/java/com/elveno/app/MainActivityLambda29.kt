/*
 * Supplies a reusable row-scoped composable that renders the single label "Log out".
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

internal object MainActivityLambda29 {
val lambda: @Composable RowScope.() -> Unit = {
    Text(text = "Log out")
}
}
