/*
 * Lays out a Build icon, an 8dp gap and the Browse all matching jobs label in order inside the
 * caller's row.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Build

internal val ComposableSingletons_MainActivityKt_61: @Composable RowScope.() -> Unit = {
    Icon(Icons.Rounded.Build, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Browse all matching jobs")
}
