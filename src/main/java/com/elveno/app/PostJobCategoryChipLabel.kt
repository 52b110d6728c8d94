/*
 * Shows a category name as plain Text, for use as a chip label.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class PostJobCategoryChipLabel(private val it: String) {
    @Composable
    fun invoke() {
        Text(it)
    }
}
