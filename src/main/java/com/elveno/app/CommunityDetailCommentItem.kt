/*
 * Renders one comment card in a lazy list. The comment at the given index is drawn as a white
 * rounded row, with a circular teal person avatar on the left and a column on the right holding
 * the author name, body and formatted creation time. The comment list is fixed when the object is
 * built, and Item is called once per index. The scope argument is not used.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.ui.graphics.Color

internal class CommunityDetailCommentItem(
    private val items: List<BackendCommunityComment>,
) {
    @Composable
    fun Item(scope: LazyItemScope, index: Int) {
        // The index must be within items, or List.get throws IndexOutOfBoundsException.
        val item = items[index]
        // Modifier order matters. The 16dp horizontal padding comes before clip and background, so
        // it stays as an outer margin. The 12dp padding comes after them, so the content sits
        // inside the white card.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(1f)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(NeighborsColors.TealSoft),
                contentAlignment = Alignment.Center
            ) {
                // A null content description marks the avatar as decorative for accessibility
                // services.
                Icon(Icons.Rounded.Person, null, Modifier.size(19.dp), NeighborsColors.Teal)
            }
            // weight(1f) gives the text column all the width left over after the 34dp avatar and
            // 10dp gap, so long bodies wrap instead of widening the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(item.authorName, color = NeighborsColors.Ink, fontWeight = FontWeight.Bold)
                Text(item.body, color = NeighborsColors.Muted)
                Text(item.createdAt.communityTime(), color = NeighborsColors.Muted, fontSize = 10.sp)
            }
        }
    }
}
