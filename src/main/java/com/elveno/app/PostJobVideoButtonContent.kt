/*
 * Fills a button row with a video icon, an 8dp gap and a label. The label reads the shared video
 * uri state, so it switches between adding and replacing a short video whenever that state becomes
 * null or non-null.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class PostJobVideoButtonContent(
    private val videoUri: MutableState<String?>,
) {
    @Composable
    fun invoke(scope: RowScope) {
        // The text beside the icon names the action, so the icon has no description of its own.
        Icon(Icons.Rounded.Videocam, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        // Reading the state here makes the label recompose when the uri changes.
        Text(if (videoUri.value == null) "Add short video" else "Replace short video")
    }
}
