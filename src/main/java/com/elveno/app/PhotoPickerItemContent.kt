/*
 * Renders one entry of a lazy list of picked photos as a 96dp rounded, cropped thumbnail with a
 * white circular close button over its top-right corner. The entry at the given index is read as
 * an image uri and loaded with the shared auth token, capped at 320 pixels. Tapping the button
 * passes that index to onRemove.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

internal class PhotoPickerItemContent(
    private val items: List<Any?>,
    private val authToken: String?,
    private val onRemove: (Int) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // A null or non-String entry makes this cast throw.
        val photo = items[index] as String
        // Keyed on onRemove and index, so the button keeps one click lambda across recompositions
        // until either changes.
        val remove = androidx.compose.runtime.remember(onRemove, index) {
            {
                onRemove(index)
            }
        }
        // Only the image takes the box's TopStart alignment; the close button moves itself to
        // TopEnd.
        Box(contentAlignment = Alignment.TopStart) {
            UriImage(
                uri = photo,
                modifier = Modifier
                    .size(96.dp)
                    .clip(androidx.compose.foundation.shape.RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                authToken = authToken,
                maxPx = 320,
            )
            IconButton(
                onClick = remove,
                modifier = Modifier.align(Alignment.TopEnd).background(Color.White, CircleShape).size(30.dp),
            ) {
                Icon(Icons.Rounded.Close, contentDescription = "Remove photo")
            }
        }
    }
}
