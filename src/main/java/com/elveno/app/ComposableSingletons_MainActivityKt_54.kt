/*
 * Shows the Keep booking label as row content, such as button bodies.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletons_MainActivityKt_54: @Composable RowScope.() -> Unit = {
    Text("Keep booking")
}
