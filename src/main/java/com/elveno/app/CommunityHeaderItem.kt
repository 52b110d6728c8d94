/*
 * Renders the community header as a lazy-list item, passing the back action through unchanged.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

private class CommunityHeaderItem(
    private val onBack: () -> Unit,
    private val editorPost: MutableState<BackendCommunityPost?>,
    private val showComposer: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The lambda is remembered per state pair, so the header gets a stable callback. It clears
        // `editorPost` before raising `showComposer`, so the composer opens with no post set.
        val onNew = remember(editorPost, showComposer) {
            {
                editorPost.value = null
                showComposer.value = true
            }
        }
        CommunityHeader(
            onBack = onBack,
            onCompose = onNew,
        )
    }
}
