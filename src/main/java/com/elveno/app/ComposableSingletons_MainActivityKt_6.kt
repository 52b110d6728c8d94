/*
 * Shows the fixed label Publish as a composable text slot.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletons_MainActivityKt_6: @Composable () -> Unit = { Text("Publish") }
