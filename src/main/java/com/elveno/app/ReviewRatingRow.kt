/*
 * Draws five star chips for ratings 1 to 5, each highlighted when its number equals the shared
 * reviewRating value. At most one chip is highlighted at a time, and none when the value is
 * outside 1..5. Each chip's click goes through IndexedBackendThunk, built from that chip's number
 * and the shared state.
 */
package com.elveno.app

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

internal class ReviewRatingRow(
    private val reviewRating: MutableIntState
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun FlowRowScope.invoke() {
        (1..5).forEach { rating ->
            FilterChip(
                reviewRating.intValue == rating,
                IndexedBackendThunk(rating, reviewRating) as () -> Unit,
                label = { RatingLabel(rating)() },
                leadingIcon = { Text("★") }
            )
        }
    }
}
