/*
 * Button labelled Keep job whose click action is built from the showCancelDialog state alone, with
 * no callback or reason.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun JobDetailCancelDismissAction(
    actionInProgress: Boolean,
    showCancelDialog: MutableState<Boolean>,
) {
    // Disabled while an action is in progress.
    TextButton(
        onClick = DismissSelectedPostAction(showCancelDialog, 21) as () -> Unit,
        enabled = !actionInProgress,
    ) {
        Text("Keep job")
    }
}
