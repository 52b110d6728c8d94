/*
 * Shows a rating number as plain text, so 4 appears as "4".
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class RatingLabel(
    private val rating: Int
) {
    @Composable
    operator fun invoke() {
        Text("$rating")
    }
}
