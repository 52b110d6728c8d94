/*
 * Holds a composable more-options icon tinted with the design system's ink colour, which
 * accessibility services announce as chat options.
 */
package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors

val `lambda-1466709037`: @Composable () -> Unit = {
    Icon(Icons.Rounded.MoreVert, contentDescription = "Chat options", tint = NeighborsColors.ink)
}
