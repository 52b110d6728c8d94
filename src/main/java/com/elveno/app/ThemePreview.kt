/*
 * Wraps ThemePreviewContent in NeighborsTheme so it renders with the app's design-system styling.
 */
package com.elveno.app

import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.NeighborsTheme

internal val ThemePreview: @Composable () -> Unit = {
    NeighborsTheme(content = ThemePreviewContent)
}
