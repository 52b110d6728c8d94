/*
 * Holds a composable close icon, tinted with the design system's dark rose colour, whose content
 * description tells accessibility services it removes a photo.
 */
package com.elveno.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsColors

val `lambda-1134060567`: @Composable () -> Unit = {
    Icon(Icons.Rounded.Close, contentDescription = "Remove photo", tint = NeighborsColors.roseDark)
}
