/*
 * Draws a back arrow in the design system's ink colour, with Back as its content description for
 * screen readers.
 */
package com.elveno.app

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack

/**
 * The auto-mirrored vector flips in right-to-left layouts, so the arrow keeps pointing backward in
 * either direction.
 */
internal val BackIcon: @Composable () -> Unit = {
    val imageVector: ImageVector = Icons.AutoMirrored.Rounded.ArrowBack
    val contentDescription: String = "Back"
    val tint: Color = NeighborsColors.ink
    Icon(imageVector, contentDescription, tint = tint)
}
