/*
 * Draws the rounded forum icon with a Send content description, tinted white.
 */
package com.elveno.app

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Forum

/**
 * Unlike the other icons here, its tint does not come from NeighborsColors, so design-system
 * colour changes leave it unchanged.
 */
internal val SendIconButton: @Composable () -> Unit = {
    val imageVector: ImageVector = Icons.Rounded.Forum
    val contentDescription: String = "Send"
    // The tint constant is stored as the packed color value
    val tint: Color = Color.White
    Icon(imageVector, contentDescription, tint = tint)
}
