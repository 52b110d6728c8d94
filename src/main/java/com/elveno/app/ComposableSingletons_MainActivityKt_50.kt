/*
 * Shows Show 12 more in a row; the number is literal text.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletons_MainActivityKt_50: @Composable RowScope.() -> Unit = {
    Text("Show 12 more")
}
