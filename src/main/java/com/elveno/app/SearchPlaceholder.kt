/*
 * Stateless composable lambda that emits the fixed search field placeholder text.
 */
package com.elveno.app

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val SearchPlaceholder: @Composable () -> Unit = {
    Text("Search user or phone")
}
