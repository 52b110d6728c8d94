/*
 * Shows the community feed's empty state, picking its text from the shared feed mode.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Forum

private class EmptyFeedItem(
    private val feedMode: MutableState<String>,
) {
    @Composable
    fun LazyItemScope.Content() {
        CommunityEmpty(
            // icon shown with the empty-state text
            Icons.Rounded.Forum,
            text = when (feedMode.value) {
                "MINE" -> "You have not shared an update yet."
                "FOLLOWING" -> "Follow useful local people to build your feed."
                else -> "No approved community posts in this area yet."
            },
        )
    }
}
