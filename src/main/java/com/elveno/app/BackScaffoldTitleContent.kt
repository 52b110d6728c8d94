/*
 * Draws a scaffold title as one semibold Text.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

private class BackScaffoldTitleContent(
    private val title: String,
) {
    @Composable
    operator fun invoke() {
        Text(title, fontWeight = FontWeight.SemiBold)
    }
}
