/*
 * Wraps a type label string in plain `Text` for filter chips.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class TypeChipLabel(
    private val label: String,
) {
    @Composable
    fun Content() {
        Text(label)
    }
}
