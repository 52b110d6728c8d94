/*
 * Button labelled Keep request whose click action is built from the showRejectDialog state alone,
 * with no callback or reason.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun JobDetailRejectDismissAction(
    actionInProgress: Boolean,
    showRejectDialog: MutableState<Boolean>,
) {
    // Disabled while an action is in progress.
    TextButton(
        onClick = DismissSelectedPostAction(showRejectDialog, 22) as () -> Unit,
        enabled = !actionInProgress,
    ) {
        Text("Keep request")
    }
}
