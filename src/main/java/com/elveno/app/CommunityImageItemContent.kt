/*
 * Draws one image of a post gallery. The string at index is loaded by UriImage with the auth token
 * into a 260×190dp rounded frame, and a position pill is layered over it. A Box with no alignment
 * places the pill at the top-start corner, drawn after the image so it sits on top.
 */
package com.elveno.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

internal class CommunityImageItemContent(
    private val items: List<String>,
    private val authToken: String,
    private val imageUrls: List<String>,
) {
    @Composable
    fun Item(scope: LazyItemScope, index: Int) {
        val image = items[index]
        Box {
            UriImage(
                uri = image,
                modifier = Modifier
                    .width(260.dp)
                    .height(190.dp)
                    .clip(RoundedCornerShape(8.dp)),
                authToken = authToken,
                fallbackText = "Retry image"
            )
            // The numerator counts from one, while the total comes from imageUrls rather than
            // items. For example, index 0 with three URLs shows "1/3".
            CommunityPill("${index + 1}/${imageUrls.size}", Color.White.copy(alpha = 0.9f))
        }
    }
}
