/*
 * Draws the rounded Build icon with a null description, so accessibility services treat it as
 * decorative.
 */
package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Build

internal val ComposableSingletons_MainActivityKt_53: @Composable () -> Unit = {
    Icon(Icons.Rounded.Build, contentDescription = null)
}
