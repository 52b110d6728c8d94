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
    // Same order as cancel: hide the dialog, send the trimmed reason, possibly empty, then reset
    // it.
    TextButton(
        onClick = {
            showRejectDialog.value = false
            onReject(rejectReason.value.trim())
            rejectReason.value = ""
        },
        enabled = !actionInProgress,
    ) {
        Text("Reject job")
    }
}
