/*
 * Draws a review form inside a column: a title, a row of rating chips, a multi-line comment field,
 * a photo panel and a submit button. Every value lives in state holders the caller owns, so the
 * section keeps nothing itself. The chip row writes the chosen rating into the shared
 * MutableIntState, and the submit button reads it back. On submit, the rating, the trimmed comment
 * and the current photo list go to onCreateReview.
 */
package com.elveno.app

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.RoseButton
import com.elveno.core.designsystem.SectionTitle

internal class AddReviewSection(
    private val reviewComment: MutableState<String>,
    private val reviewPhotoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
    private val reviewPhotos: MutableState<List<String>>,
    private val onCreateReview: (Int, String, List<String>) -> Unit,
    private val reviewRating: MutableIntState
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun ColumnScope.invoke() {
        SectionTitle("Add review")
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // ReviewRatingRow's invoke is an extension on FlowRowScope, so it must run with the
            // enclosing FlowRow as its receiver.
            ReviewRatingRow(reviewRating).run { this@FlowRow.invoke() }
        }
        TextField(
            reviewComment.value,
            StringStateSetter(reviewComment, 28) as (String) -> Unit,
            Modifier.fillMaxWidth(),
            label = { Text("Review comment") },
            minLines = 3
        )
        PhotoPickerPanel(
            title = "Review photos",
            photos = reviewPhotos.value,
            onAddPhoto = InterfaceSupplier(reviewPhotoPicker, 2) as () -> Unit,
            onRemovePhoto = StringStateSetter(reviewPhotos, 29) as (Int) -> Unit
        )
        RoseButton("Submit review", Modifier.fillMaxWidth()) {
            // A review needs a non-blank comment; the form is cleared after submitting
            if (!reviewComment.value.isBlank()) {
                // For example, "  Great job " is sent as "Great job", while a comment of only
                // spaces sends nothing.
                onCreateReview(reviewRating.intValue, reviewComment.value.trim(), reviewPhotos.value)
                // Only the comment and photos are reset, so the chosen rating carries over to the
                // next review.
                reviewComment.value = ""
                reviewPhotos.value = emptyList()
            }
        }
    }
}
