/*
 * Shows the Remove label; its RowScope receiver fits row-content slots like buttons.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletons_MainActivityKt_48: @Composable RowScope.() -> Unit = { Text("Remove") }
