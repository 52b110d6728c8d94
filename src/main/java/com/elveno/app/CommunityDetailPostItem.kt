/*
 * Draws the top bar of a post detail screen: a back button, a title that fills the spare width,
 * and actions chosen by who is viewing. The post's authorId is compared with currentUserId. On a
 * match the author gets edit and archive, and any other viewer gets report. Each action hands the
 * shown post to its callback.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.CommunityDetailPostItem(
    onBack: () -> Unit,
    post: BackendCommunityPost,
    currentUserId: String,
    onEdit: (BackendCommunityPost) -> Unit,
    onArchive: (BackendCommunityPost) -> Unit,
    onReport: (BackendCommunityPost) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().background(Color.White, RectangleShape).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = onBack) { Text("Back") }
        // weight(1f) makes the title take the remaining width, which pushes the action buttons to
        // the end of the row.
        Text("Community post", Modifier.weight(1f), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        // Authors manage their own post; everyone else can only report it.
        if (post.authorId == currentUserId) {
            TextButton(onClick = { onEdit(post) }) { Text("Edit") }
            TextButton(onClick = { onArchive(post) }) { Text("Archive") }
        } else {
            TextButton(onClick = { onReport(post) }) { Text("Report") }
        }
    }
}
