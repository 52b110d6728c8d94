/*
 * Shows the fixed label Draft as a stateless text slot.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletons_MainActivityKt_60: @Composable () -> Unit = { Text("Draft") }
