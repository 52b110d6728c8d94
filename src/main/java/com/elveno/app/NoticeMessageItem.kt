/*
 * Shows a given notice text as a teal-toned community message. Dismissing it sets the shared
 * `notice` state to null.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.elveno.core.designsystem.NeighborsColors

private class NoticeMessageItem(
    private val message: String,
    private val notice: MutableState<String?>,
) {
    @Composable
    fun LazyItemScope.Content() {
        CommunityMessage(
            text = message,
            color = NeighborsColors.TealSoft,
            onDismiss = { notice.value = null },
        )
    }
}
