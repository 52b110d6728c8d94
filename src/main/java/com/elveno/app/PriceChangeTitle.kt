/*
 * Stateless composable lambda that emits the fixed Price change title text.
 */
package com.elveno.app

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val PriceChangeTitle: @Composable () -> Unit = {
    Text("Price change")
}
