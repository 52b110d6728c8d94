/*
 * Shows a checklist option as plain Text, for use as a chip label.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class PostJobChecklistChipLabel(private val item: String) {
    @Composable
    fun invoke() {
        Text(item)
    }
}
