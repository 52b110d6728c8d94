/*
 * Shows a given error text as a coral-toned community message. Dismissing it sets the shared
 * `error` state to null.
 */
package com.elveno.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.elveno.core.designsystem.NeighborsColors

private class ErrorMessageItem(
    private val message: String,
    private val error: MutableState<String?>,
) {
    @Composable
    fun LazyItemScope.Content() {
        CommunityMessage(
            text = message,
            color = NeighborsColors.CoralSoft,
            onDismiss = { error.value = null },
        )
    }
}
