/*
 * Button labelled Cancel job; its click action receives the onCancel callback plus the shared
 * cancelReason and showCancelDialog states.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun JobDetailCancelAction(
    actionInProgress: Boolean,
    showCancelDialog: MutableState<Boolean>,
    onCancel: (String) -> Unit,
    cancelReason: MutableState<String>,
) {
    // Taps are ignored while actionInProgress is true.
    TextButton(
        onClick = DeferredScreenAction(V3.d_2 { onCancel(it as String) }, cancelReason, showCancelDialog, 0) as () -> Unit,
        enabled = !actionInProgress,
    ) {
        Text("Cancel job")
    }
}
