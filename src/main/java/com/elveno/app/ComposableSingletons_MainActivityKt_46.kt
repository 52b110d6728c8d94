/*
 * Draws the rounded LocationOn icon tinted with NeighborsColors.rose, with a non-null description
 * so screen readers announce it.
 */
package com.elveno.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LocationOn

internal val ComposableSingletons_MainActivityKt_46: @Composable () -> Unit = { Icon(Icons.Rounded.LocationOn, "Share current location", tint = NeighborsColors.rose) }
