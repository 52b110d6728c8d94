/*
 * Button labelled Reject job; its click action receives the onReject callback plus the shared
 * rejectReason and showRejectDialog states.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun JobDetailRejectAction(
    actionInProgress: Boolean,
    showRejectDialog: MutableState<Boolean>,
    onReject: (String) -> Unit,
    rejectReason: MutableState<String>,
) {
    // Taps are ignored while actionInProgress is true.
    TextButton(
        onClick = DeferredScreenAction(V3.d_2 { onReject(it as String) }, rejectReason, showRejectDialog, 1) as () -> Unit,
        enabled = !actionInProgress,
    ) {
        Text("Reject job")
    }
}
