/*
 * Adds a Reviews heading to a column and one ReviewCard per review, each given the same
 * mediaAccessToken.
 */
package com.elveno.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.elveno.core.designsystem.SectionTitle

@Composable
internal fun ColumnScope.JobDetailReviewsSection(
    reviews: List<LocalReview>,
    mediaAccessToken: String,
) {
    SectionTitle("Reviews")
    // Empty list: only the fallback line appears.
    if (reviews.isEmpty()) Text("No reviews yet.")
    reviews.forEach { review -> ReviewCard(review, mediaAccessToken) }
}
