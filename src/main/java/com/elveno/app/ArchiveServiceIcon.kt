/*
 * Draws the rounded delete icon in the design system's muted tint, announced to screen readers as
 * archiving a service.
 */
package com.elveno.app

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete

/**
 * It takes no parameters, so any click handling or sizing must come from whatever wraps it.
 */
internal val ArchiveServiceIcon: @Composable () -> Unit = {
    val imageVector: ImageVector = Icons.Rounded.Delete
    val contentDescription: String = "Archive service"
    val tint: Color = NeighborsColors.muted
    Icon(imageVector, contentDescription, tint = tint)
}
