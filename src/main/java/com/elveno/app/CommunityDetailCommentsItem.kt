/*
 * Draws the conversation panel under a post. While the post is approved, it shows a comment field
 * and a post button that share the caller's text state; otherwise it shows a notice. Posting hands
 * the trimmed text to onComment and then clears the field, so the caller owns what happens after
 * that. The working flag lets the caller turn the button off while a request is in progress.
 */
package com.elveno.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors

@Composable
internal fun LazyItemScope.CommunityDetailCommentsItem(
    post: BackendCommunityPost,
    commentState: MutableState<String>,
    working: Boolean,
    onComment: (String) -> Unit,
) {
    // The clip comes before the white background, so the fill follows the rounded corners. The
    // outer 16dp sets the side margin and the inner 14dp pads the content.
    Column(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White, RectangleShape)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp)
    ) {
        Text(
            "Conversation",
            color = NeighborsColors.Ink,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // This is an exact string match, so any status other than "APPROVED" hides the input and
        // shows the notice.
        if (post.moderationStatus == "APPROVED") {
            OutlinedTextField(
                value = commentState.value,
                // Comment text is capped at 800 characters.
                onValueChange = { commentState.value = it.take(800) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Add a comment") },
                minLines = 2,
            )
            // The button is on only when not working and the trimmed text is not blank, so "   "
            // keeps it off. On click, "  hi  " is sent as "hi", and then the field is cleared.
            Button(
                onClick = {
                    onComment(commentState.value.trim())
                    commentState.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !working && commentState.value.trim().isNotEmpty(),
                colors = ButtonDefaults.buttonColors(containerColor = NeighborsColors.Rose),
            ) {
                Text("Post comment")
            }
        } else {
            Text(
                "Comments open after the trust review.",
                color = NeighborsColors.Muted
            )
        }
    }
}
